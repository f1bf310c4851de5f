/*
 * Maps FAQ targeting conditions to the integer codes 0, 1 and 3; no constant has code 2.
 */
package com.teldato.v2.base.web.faq.enumeration;

public enum FAQTargetCondition {

    MODEL(0), OS(1), CSC(3);

    private final int value;

    FAQTargetCondition(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

}
