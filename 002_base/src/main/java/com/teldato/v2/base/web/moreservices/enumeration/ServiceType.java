package com.teldato.v2.base.web.moreservices.enumeration;

/**
 * More Services의 타입을 정의한다.
 *
 */
public enum ServiceType {

    /**
     * 앱 타입
     */
	APP(0),

    /**
     * 웹 타입
     */
    WEB(1);

    /**
     * 값
     */
    private final int value;

    /**
     * 생성자
     *
     * @param value 값
     */
    ServiceType(int value) {

        this.value = value;
    }

    /**
     * value 조회
     *
     * @return 값
     */
    public int value() {

        // The accessor is value(), not getValue() as in the other enums here.
        return value;
    }
}
