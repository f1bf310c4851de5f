package com.teldato.v2.base.web.survey.enumeration;

import java.util.Objects;

/**
 * 객관식 문항 보기 항목의 타입 정의
 * 텍스트 또는, 보기 항목의 개수에 따라 단일 또는 이미지 두개와 같이 서로다른 이미지 보기 구성을 위한 Enum 클래스
  */
public enum SurveyAdminObjectiveType {
    /**
     * Constants built with one argument get a null columnCount and orientation NONE.
     */
    NONE("NONE"),
    TEXT("TEXT"),
    IMG_ONE_VERTICAL("IMAGE", 1, "VERTICAL"),
    IMG_ONE_HORIZONTAL("IMAGE", 1, "HORIZONTAL"),
    /**
     * IMG_TWO ignores orientation: getObjectiveType picks it for any orientation whenever column
     * is 2.
     */
    IMG_TWO("IMAGE", 2, "NONE");

    private String itemType;
    private Integer columnCount;
    private String orientationType;

    /**
     * 설문 보기 항목 생성 시, 기본 값 정의
      */
    public static class Values {
        /**
         * These strings must match the values passed to the constructors, because getObjectiveType
         * compares its inputs against them.
         */
        public static final String NONE = "NONE";
        public static final String TEXT = "TEXT";
        public static final String IMAGE = "IMAGE";
        public static final String VERTICAL = "VERTICAL";
        public static final String HORIZONTAL = "HORIZONTAL";
    }

    /**
     * 설문 보기 항목 Enum 생성자
     * @param itemType 보기 항목 타입(NONE, TEXT, IMAGE)
     */
    SurveyAdminObjectiveType(String itemType) {
        this.itemType = itemType;
        this.columnCount = null;
        this.orientationType = Values.NONE;
    }

    /**
     * 설문 보기 항목 Enum 생성자
     * @param itemType 보기 항목 타입(NONE, TEXT, IMAGE)
     * @param columnCount 보기 항목 이미지 개수 타입
     * @param orientationType 보기 항목 배치(가로/세로)
     */
    SurveyAdminObjectiveType(String itemType, int columnCount, String orientationType) {
        this.itemType = itemType;
        this.columnCount = columnCount;
        this.orientationType = orientationType;
    }


    /**
     * 설문 보기 항목 Enum 객체를 반환
     */
    public static SurveyAdminObjectiveType getObjectiveType(String item, Integer column, String orientation) {
        // Any unmatched input falls back to NONE, including a null or unknown item and IMAGE with
        // a column other than 1 or 2.
        SurveyAdminObjectiveType objectiveType = SurveyAdminObjectiveType.NONE;

        // TEXT is checked first, so for text items column and orientation are never read and may
        // be null.
        if (Values.TEXT.equals(item)) {
            objectiveType = SurveyAdminObjectiveType.TEXT;
        } else if (Values.IMAGE.equals(item) && Objects.equals(column, 1) && Values.VERTICAL.equals(orientation)) {
            objectiveType = SurveyAdminObjectiveType.IMG_ONE_VERTICAL;
        } else if (Values.IMAGE.equals(item) && Objects.equals(column, 1) && Values.HORIZONTAL.equals(orientation)) {
            objectiveType = SurveyAdminObjectiveType.IMG_ONE_HORIZONTAL;
        } else if (Values.IMAGE.equals(item) && Objects.equals(column, 2)) {
            objectiveType = SurveyAdminObjectiveType.IMG_TWO;
        }

        return objectiveType;
    }


    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public String getOrientationType() {
        return orientationType;
    }

    public void setOrientationType(String orientationType) {
        this.orientationType = orientationType;
    }
}
