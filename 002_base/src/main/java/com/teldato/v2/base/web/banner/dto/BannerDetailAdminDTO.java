/*
 * Describes one banner for admin editing. It covers identity and authorship, branch and language,
 * the schedule, the slot, the device targeting conditions and the content shown. That content
 * takes a basic image form or a promotional form with top and bottom text lines. It is a mutable
 * bean with an empty constructor, so each value is filled through its setter or by a JSON mapper.
 * Jackson leaves null properties out of its output, while the primitive int and boolean fields are
 * always written. title and branchId carry Bean Validation constraints, which are checked when a
 * validator runs on the object.
 */
package com.teldato.v2.base.web.banner.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.banner.enumeration.BannerAdminContentType;
import com.teldato.v2.base.web.banner.enumeration.BannerAdminTargetType;
import com.teldato.v2.base.web.banner.enumeration.BannerType;
import com.teldato.v2.base.web.common.dto.target.NetworkTargetItemDTO;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Applies to every property, so a null reference such as an unset summary or modelList is left out
 * of the JSON instead of being written as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class BannerDetailAdminDTO {

    /**
     * Primitive int, so an unset creator reads and serializes as 0 instead of being omitted.
     */
    private int creator;

    /**
     * Same as creator: it defaults to 0 and is always present in the output.
     */
    private int modifier;

    /**
     * Boxed, so it may be null, and then the NON_NULL rule drops it from the JSON.
     */
    private Long bannerId;

    private BannerType bannerType;

    /**
     * Rejects null and the empty string when validated, but a title made only of spaces still
     * passes this check.
     */
    @NotEmpty
    private String title;

    private String summary;

    /**
     * Must be non-null to pass validation, unlike languageId below, which may be left null.
     */
    @NotNull
    private Long branchId;

    private Long languageId;

    // 시작일
    private Date startDate;

    // 종료일
    private Date endDate;

    // 미리보기
    private boolean preview;

    // 날씨 지원
    private boolean weatherSupport;

    // 상품 슬롯번호
    private Integer slotNumber;

    /**
     * Null until set, and then omitted from the JSON like the other enum fields.
     */
    private BannerAdminTargetType targetType;

    // 타겟 아이디(target_id)
    private String targetId;

    // 단말 모델명 - 전체 여부
    private boolean modelTargetAll;
    
    // 단말 모델명 - 지정 리스트
    private List<Long> modelList;

    // OS
    private boolean osTargetAll; 
    
    /**
     * Sits alongside osTargetAll, as modelList does with modelTargetAll. The list is null until
     * set and is then omitted from the JSON.
     */
    private List<Long> osList;

    // 통신
    private boolean networkTargetAll;
    
    /**
     * Network targets are structured NetworkTargetItemDTO entries, not the plain Long ids used by
     * the model and OS lists.
     */
    private List<NetworkTargetItemDTO> networkList;

    // CSC
    private boolean cscTargetAll;
    
    /**
     * CSC targets are plain strings, not the numeric ids used by the model and OS lists.
     */
    private List<String> cscList;

    // EULA
    private boolean eulaTargetAll;
    
    /**
     * Boxed, so the EULA day count can be left null and then drops out of the JSON, where an int
     * would default to 0.
     */
    private Integer eulaAfterAgreeDay;
    
    /**
     * Also boxed and nullable, and kept next to eulaAfterAgreeDay as part of the EULA condition.
     */
    private Integer eulaPeriod;

    // 콘텐츠 (이미지 or 비디오)
    private BannerAdminContentType contentType;

    /**
     * Grouped under the image-or-video content type alongside the image fields below. Nothing in
     * this class clears one URL when the other is set.
     */
    private String videoUrl;

    // 기본형 - 이미지 URL
    private String imageUrl;

    // 기본형 - 이미지 링크
    private String imageLinkUrl;

    // 기본형 - SSO 사용
    private boolean imageSSO;

    // 기본형 - 이미지 음성 안내 텍스트
    private String imageVoiceAssistanceText;

    // 프로모션형 - 상단 텍스트 사용 여부
    private boolean topTextEnabled;

    // 프로모션형 - 상단 텍스트
    private String topText;

    // 프로모션형 - 상단 텍스트 링크
    private String topTextLinkUrl;

    // 프로모션형 - 상단 텍스트 SSO 사용
    private boolean topTextSSO;

    // 프로모션형 - 상단 텍스트 Color
    private String topTextColor;

    // 프로모션형 - 상단 텍스트 RTL 설정
    private boolean topTextRTL;

    // 프로모션형 - 하단 텍스트 사용 여부
    private boolean bottomTextEnabled;

    // 프로모션형 - 하단 텍스트
    private String bottomText;

    // 프로모션형 - 하단 텍스트 링크
    private String bottomTextLinkUrl;

    // 프로모션형 - 하단 텍스트 SSO 사용
    private boolean bottomTextSSO;

    // 프로모션형 - 하단 텍스트 Color
    private String bottomTextColor;

    // 프로모션형 - 하단 텍스트 RTL 설정
    private boolean bottomTextRTL;

    /**
     * Leaves every reference null and every primitive at false or 0, so a JSON mapper can create
     * the instance and then fill it through the setters.
     */
    public BannerDetailAdminDTO() {
        
    }

    /**
     * Getters like this one, not the private fields, expose the values to Jackson, which names
     * each property after its accessor.
     */
    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public Long getBannerId() {
        return bannerId;
    }

    public void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
    }

    public BannerType getBannerType() {
        return bannerType;
    }

    /**
     * Returns this, unlike the other setters, so the type can be set in a chain such as new
     * BannerDetailAdminDTO().setBannerType(type).
     */
    public BannerDetailAdminDTO setBannerType(BannerType bannerType) {
        this.bannerType = bannerType;

        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Boolean getters use the is prefix, so Jackson names this property preview, and isImageSSO
     * below maps to imageSSO.
     */
    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isWeatherSupport() {
        return weatherSupport;
    }

    public void setWeatherSupport(boolean weatherSupport) {
        this.weatherSupport = weatherSupport;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public BannerAdminTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(BannerAdminTargetType targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Stored apart from modelList. Neither setter reads or changes the other, so callers must keep
     * the pair consistent.
     */
    public boolean isModelTargetAll() {
        return modelTargetAll;
    }

    public void setModelTargetAll(boolean modelTargetAll) {
        this.modelTargetAll = modelTargetAll;
    }
    
    public List<Long> getModelList() {
        return modelList;
    }

    public void setModelList(List<Long> modelList) {
        this.modelList = modelList;
    }

    public boolean isOsTargetAll() {
        return osTargetAll;
    }

    public void setOsTargetAll(boolean osTargetAll) {
        this.osTargetAll = osTargetAll;
    }

    public List<Long> getOsList() {
        return osList;
    }

    public void setOsList(List<Long> osList) {
        this.osList = osList;
    }

    public boolean isNetworkTargetAll() {
        return networkTargetAll;
    }

    public void setNetworkTargetAll(boolean networkTargetAll) {
        this.networkTargetAll = networkTargetAll;
    }

    public List<NetworkTargetItemDTO> getNetworkList() {
        return networkList;
    }

    public void setNetworkList(List<NetworkTargetItemDTO> networkList) {
        this.networkList = networkList;
    }

    public boolean isCscTargetAll() {
        return cscTargetAll;
    }

    public void setCscTargetAll(boolean cscTargetAll) {
        this.cscTargetAll = cscTargetAll;
    }

    public List<String> getCscList() {
        return cscList;
    }

    public void setCscList(List<String> cscList) {
        this.cscList = cscList;
    }

    public boolean isEulaTargetAll() {
        return eulaTargetAll;
    }

    /**
     * Like the other TargetAll flags, this is a primitive that defaults to false, so it always
     * appears in the JSON.
     */
    public void setEulaTargetAll(boolean eulaTargetAll) {
        this.eulaTargetAll = eulaTargetAll;
    }

    public Integer getEulaAfterAgreeDay() {
        return eulaAfterAgreeDay;
    }

    public void setEulaAfterAgreeDay(Integer eulaAfterAgreeDay) {
        this.eulaAfterAgreeDay = eulaAfterAgreeDay;
    }

    public Integer getEulaPeriod() {
        return eulaPeriod;
    }

    public void setEulaPeriod(Integer eulaPeriod) {
        this.eulaPeriod = eulaPeriod;
    }

    public BannerAdminContentType getContentType() {
        return contentType;
    }

    /**
     * Only records the kind of content. The video and image URLs are set through their own
     * setters.
     */
    public void setContentType(BannerAdminContentType contentType) {
        this.contentType = contentType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLinkUrl() {
        return imageLinkUrl;
    }

    public void setImageLinkUrl(String imageLinkUrl) {
        this.imageLinkUrl = imageLinkUrl;
    }

    public boolean isImageSSO() {
        return imageSSO;
    }

    /**
     * There are separate SSO flags for the image, the top text and the bottom text, and each
     * defaults to false.
     */
    public void setImageSSO(boolean imageSSO) {
        this.imageSSO = imageSSO;
    }

    public String getImageVoiceAssistanceText() {
        return imageVoiceAssistanceText;
    }

    public void setImageVoiceAssistanceText(String imageVoiceAssistanceText) {
        this.imageVoiceAssistanceText = imageVoiceAssistanceText;
    }

    public boolean isTopTextEnabled() {
        return topTextEnabled;
    }

    /**
     * Enables the top text line whether or not topText itself is set, since the two are stored
     * apart.
     */
    public void setTopTextEnabled(boolean topTextEnabled) {
        this.topTextEnabled = topTextEnabled;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getTopTextLinkUrl() {
        return topTextLinkUrl;
    }

    public void setTopTextLinkUrl(String topTextLinkUrl) {
        this.topTextLinkUrl = topTextLinkUrl;
    }

    public boolean isTopTextSSO() {
        return topTextSSO;
    }

    public void setTopTextSSO(boolean topTextSSO) {
        this.topTextSSO = topTextSSO;
    }

    public String getTopTextColor() {
        return topTextColor;
    }

    /**
     * The color is kept as a free string, and no format is checked here.
     */
    public void setTopTextColor(String topTextColor) {
        this.topTextColor = topTextColor;
    }

    public boolean isTopTextRTL() {
        return topTextRTL;
    }

    /**
     * There is one RTL flag per text line, and each defaults to false when not set.
     */
    public void setTopTextRTL(boolean topTextRTL) {
        this.topTextRTL = topTextRTL;
    }

    public boolean isBottomTextEnabled() {
        return bottomTextEnabled;
    }

    /**
     * Mirrors the top text group: the bottom text has its own enabled flag, text, link, SSO flag,
     * color and RTL flag.
     */
    public void setBottomTextEnabled(boolean bottomTextEnabled) {
        this.bottomTextEnabled = bottomTextEnabled;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomTextLinkUrl() {
        return bottomTextLinkUrl;
    }

    public void setBottomTextLinkUrl(String bottomTextLinkUrl) {
        this.bottomTextLinkUrl = bottomTextLinkUrl;
    }

    public boolean isBottomTextSSO() {
        return bottomTextSSO;
    }

    public void setBottomTextSSO(boolean bottomTextSSO) {
        this.bottomTextSSO = bottomTextSSO;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public boolean isBottomTextRTL() {
        return bottomTextRTL;
    }

    public void setBottomTextRTL(boolean bottomTextRTL) {
        this.bottomTextRTL = bottomTextRTL;
    }
}
