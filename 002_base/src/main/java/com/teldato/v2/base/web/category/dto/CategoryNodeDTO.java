/*
 * Internal category node that carries image URLs, log type DTOs, a category type code, tint, code
 * and the linked product category. It has no JSON annotations and uses plain getters and setters;
 * toString gives a readable dump for logging.
 */
package com.teldato.v2.base.web.category.dto;

import com.teldato.v2.base.web.logtype.dto.LogTypeDTO;
import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import java.util.List;

public class CategoryNodeDTO {

    private Long categoryId;

    private String imageURL;

    private String bannerURL;

    private String largeBannerURL;

    /**
     * Log types as full DTOs, unlike the integer and string forms in CategoryDTO.
     */
    private List<LogTypeDTO> logTypeDTOList;

    /**
     * A primitive int, so it reads 0 until a setter assigns it.
     */
    private int categoryType;

    private String tint;

    private String categoryCode;

    /**
     * Linked product category; it is the only field that toString leaves out.
     */
    private ProductCategory productCategory;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getLargeBannerURL() {
        return largeBannerURL;
    }

    public void setLargeBannerURL(String largeBannerURL) {
        this.largeBannerURL = largeBannerURL;
    }

    public List<LogTypeDTO> getLogTypeDTOList() {
        return logTypeDTOList;
    }

    public void setLogTypeDTOList(List<LogTypeDTO> logTypeDTOList) {
        this.logTypeDTOList = logTypeDTOList;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getTint() {
        return tint;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * String fields are wrapped in single quotes, and the list is printed through its own
     * toString, which calls each element's toString, so a null list prints as null.
     */
    @Override
    public String toString() {
        return "CategoryNodeDTO{" +
                "categoryId=" + categoryId +
                ", imageURL='" + imageURL + '\'' +
                ", bannerURL='" + bannerURL + '\'' +
                ", largeBannerURL='" + largeBannerURL + '\'' +
                ", logTypeDTOList=" + logTypeDTOList +
                ", categoryType=" + categoryType +
                ", tint='" + tint + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                '}';
    }
}
