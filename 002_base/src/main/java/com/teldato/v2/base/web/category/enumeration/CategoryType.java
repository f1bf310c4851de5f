/*
 * Maps eight category kinds to the fixed ints 0 to 7 and back.
 */
package com.teldato.v2.base.web.category.enumeration;

public enum CategoryType {
  CONTENTS(0),
  SUGGESTION(1),
  INHOUSEVOC(2),
  RETAILVOC(3),
  FEEDBACK_MAIN(4),
  FEEDBACK_SUB(5),
  ARTICLE(6),
  SVC_SYMPTOM(7);

  private int value;

  CategoryType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns the first constant whose value matches, or CONTENTS when none does. For example,
   * parse(9) gives CONTENTS, the same as parse(0).
   */
  public static CategoryType parse(int value) {
    CategoryType result = CONTENTS;
    for (CategoryType item : CategoryType.values()) {
      if (item.getValue() == value) {
        result = item;
        break;
      }
    }
    return result;
  }
}
