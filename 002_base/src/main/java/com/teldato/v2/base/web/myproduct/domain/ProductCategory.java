/*
 * Integer-coded product categories, with parse mapping a code back to its constant.
 */
package com.teldato.v2.base.web.myproduct.domain;

/**
 * product category
 */
public enum ProductCategory {

    NO_USE(0), PHONE(1), TABLET(2), SMARTWATCH(3), TV(4), REFRIGERATOR(5), WASHER(6), AIR_CONDITIONER(7), OTHER(8),
    PC(9), MONITOR(10);

    private int value;

    ProductCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code falls back to PHONE rather than null. So parse(10) gives MONITOR but
     * parse(42) gives PHONE, and NO_USE comes only from code 0.
     */
    public static ProductCategory parse(int index){
        ProductCategory productCategory = PHONE;
        for (ProductCategory type : ProductCategory.values()){
            if(type.getValue() == index){
                productCategory = type;
                break;
            }
        }
        return productCategory;
    }
}
