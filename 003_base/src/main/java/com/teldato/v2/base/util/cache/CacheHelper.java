/*
 * Builds the string keys under which cached values are stored and looked up. Each key is a fixed
 * prefix from the nested name table, followed by the call's arguments, joined by a colon. Every
 * public method is a static, stateless builder, so the same arguments give the same key. The
 * exceptions are the two methods that add a month count taken from the current time. The private
 * month helper is the only shared logic, and one builder also calls AwsKMSUtil to encrypt a serial
 * before appending it. Nothing here reads or writes a cache; callers pass the returned key to
 * whatever cache they use.
 */
package com.teldato.v2.base.util.cache;

import com.teldato.v2.base.util.common.AwsKMSUtil;
import com.teldato.v2.base.web.banner.enumeration.BannerType;
import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Every key has the shape prefix:part1:part2..., with parts appended in the fixed order of the
 * method's parameters. A reader and a writer of the same entry must call the same method with the
 * same arguments, or they end up on different keys. Parts are appended unescaped, so a part that
 * itself contains a colon cannot be told apart from two parts by splitting on the delimiter.
 */
public class CacheHelper {

    /**
     * Separator placed between the prefix and the first part and between later parts; it is never
     * appended after the last part.
     */
    private static final String DELIMITER = ":";

    /**
     * Prefix table for all keys; each value is the first segment of the keys that use it. Changing
     * a value moves every key built from it, so entries already stored under the old text are no
     * longer reached by these methods. Two builders with the same prefix and the same part count
     * could produce the same key, so prefixes must stay distinct.
     */
    public static class CacheName {
        // branch/os/device/geoip related
        public static final String branch = "branch";
        /**
         * Used on its own, with no delimiter or parts, by getAllBranch.
         */
        public static final String branchAll = "branch_all";
        public static final String categories = "categories";
        public static final String categoryNode = "category_node";
        public static final String marketingName = "marketing_name";
        public static final String os = "os";
        public static final String device = "device";
        public static final String geoipMcc = "geoip_mcc";

        /**
         * These three map prefixes are used as complete keys by the argument-free builders near
         * the end of the class.
         */
        public static final String osIdVersionMap = "os_id_version_map";
        public static final String osSeqVersionMap = "os_seq_version_map";
        public static final String cscSeqNameMap = "csc_seq_name_map";
        public static final String branchCountryCodes = "branch_country_codes";

        public static final String languageCode = "lang_code";

        // home page related
        public static final String homeNotices = "home_notices";
        public static final String homeArticles = "home_articles";
        public static final String homeArticlesForyou = "home_articles_foryou";
        public static final String homeFAQs = "home_faqs";
        public static final String homeGalaxyShop = "home_galaxyshop";
        public static final String latestArticles = "latest_articles";

        // article related
        public static final String sharedArticleDetail = "shared_article_detail";

        // beta related
        public static final String betaProject = "beta_project";
        public static final String betaProjectCarriers = "beta_project_carriers";
        public static final String betaCategories = "beta_categories";
        public static final String betaDashboard = "beta_dashboard";
        public static final String betaRecruitInfo = "beta_recruit_info";

        public static final String loyaltyDevice = "loyalty_device";

        /**
         * The rest_ prefixes serve the branch name, feedback category, beta category, service
         * application, language id and current-branch builders. No other prefix starts with rest_,
         * so those keys stay apart from keys such as branch or beta_categories even for equal
         * arguments.
         */
        public static final String restBranchName = "rest_branch";
        public static final String restFeedbackCategories = "rest_fb_categories";
        public static final String restFeedbackInternalCategories = "rest_fb_internal_categories";
        public static final String restServiceApplication = "rest_svc_app";
        public static final String restBetaCategories = "rest_beta_categories";
        public static final String restAllServiceApplication = "rest_all_svc_app";
        public static final String restCurrentAllBranch = "rest_current_all_branch";
        public static final String restAllBranch = "rest_all_branch";
        public static final String restLanguageId = "rest_lang_id";
        public static final String restAllDevice = "rest_all_device";

        /**
         * Prefix for the two-part key built by getServiceApplicationValidation. It differs from
         * rest_svc_app, so a validation entry and a plain service application entry for the same
         * application id never share a key.
         */
        public static final String serviceAppValidation = "svc_app_validation";

        public static final String serviceApplication = "all_svc_app";

        public static final String userInfo = "user_info";
        public static final String eulaAgreement = "user_eula_agreement";
        public static final String benefitUserInfo = "benefit_user_info";
        public static final String benefitUserDeviceInfo = "benefit_user_device_info";
        public static final String benefitCountryInfo = "benefit_country_info";
        public static final String productEulaDTO = "product_eula_dto";

        public static final String faq = "faq";
        public static final String faqHome = "faq_home";
        public static final String faqFeature = "faq_feat";
        public static final String faqSymptoms = "faq_symptom";

        public static final String fbDashboard = "fb_dashboard";

        public static final String badwords = "badwords";

        public static final String scplus = "scplus";

        public static final String surveyHomeBannerForPublic = "survey_home_banner_public";
        public static final String publicSurveyForTargetValidation = "public_survey_target_validation";

        public static final String surveyAdminDashboardResult = "survey_admin_dashboard_result";
        public static final String surveyAdminDashboardParticipantChart = "survey_admin_dashboard_participant_chart";

        // symptoms related
        public static final String symptomList = "symptom_list";

        public static final String productCSCategory = "product_cs_category";

        public static final String bannerList = "banner_list";
        public static final String bannerContentsCheck = "banner_contents_check";
    }

    /**
     * Example: ("A", 3L, "M", "O", 5, 7L, true) gives "home_notices:A:3:M:O:5:7:true". A null Long
     * or String part appears as the text "null", so a missing branch id still yields a distinct
     * key rather than an exception.
     */
    public static String getHomeNotices(String cscOrder, Long languageId, String marketingName, String osOrder, int size, Long branchId, boolean isPreviewUser) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.homeNotices);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(size);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        // String.valueOf gives "true" or "false", the same text that appending the boolean
        // directly produces, so this builder and the ones that append the flag directly spell it
        // the same way.
        stringBuilder.append(String.valueOf(isPreviewUser));
        return stringBuilder.toString();
    }

    /**
     * Same seven parts in the same order as getHomeNotices; only the prefix differs, and that is
     * what keeps article and notice entries apart for identical arguments.
     */
    public static String getHomeArticles(String cscOrder, Long languageId, String marketingName, String osOrder, int size, Long branchId, boolean isPreviewUser) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.homeArticles);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(size);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(String.valueOf(isPreviewUser));
        return stringBuilder.toString();
    }

    /**
     * Extends the home article layout with an eighth part: the number of whole 30-day periods
     * since the device EULA agreement, or -1 when the date is null. That count is computed from
     * the current time, so the key for unchanged arguments moves to a new value each time another
     * 30 days pass. A lookup after that point will not find an entry stored before it.
     */
    public static String getHomeArticlesForyou(String cscOrder, Long languageId, String marketingName, String osOrder, int size,
                                               Long branchId, boolean isPreviewUser, Date deviceEulaAgreementDate) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.homeArticlesForyou);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(size);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        // Appending the boolean directly yields the same "true"/"false" text as String.valueOf in
        // the sibling builders.
        stringBuilder.append(isPreviewUser);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(convertDeviceEulaDateToMonth(deviceEulaAgreementDate));
        return stringBuilder.toString();
    }

    /**
     * There is no preview flag here, so preview and non-preview callers with the same other
     * arguments share one key.
     */
    public static String getHomeFAQs(String cscOrder, Long languageId, String marketingName, String osOrder, int size, Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.homeFAQs);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(size);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * Keyed by marketing id rather than marketing name, with branch id first. The trailing month
     * count makes the key depend on the time, as in getHomeArticlesForyou. Example: (1L, 2L, 3L,
     * false, null) gives "home_galaxyshop:1:2:3:false:-1".
     */
    public static String getHomeGalaxyShop(Long branchId, Long languageId, Long marketingId, boolean isPreviewUser, Date deviceEulaAgreementDate) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.homeGalaxyShop);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(isPreviewUser);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(convertDeviceEulaDateToMonth(deviceEulaAgreementDate));
        return stringBuilder.toString();
    }

    /**
     * Same as getHomeNotices but without the size part, so requests that differ only in size share
     * one entry.
     */
    public static String getLatestArticles(String cscOrder, Long languageId, String marketingName, String osOrder, Long branchId, boolean isPreviewUser) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.latestArticles);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(marketingName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(String.valueOf(isPreviewUser));
        return stringBuilder.toString();
    }

    /**
     * The share id is appended as given; a null id produces "shared_article_detail:null".
     */
    public static String getSharedArticleDetail(String shareId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.sharedArticleDetail)
                .append(DELIMITER)
                .append(shareId);
        return stringBuilder.toString();
    }

    /**
     * The two overloads share the categories prefix but differ in part count: (1L, 2) gives
     * "categories:1:2", while (1L, "en", 2) gives "categories:1:en:2".
     */
    public static String getCategories(Long languageId, int categoryType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.categories);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryType);
        return stringBuilder.toString();
    }

    public static String getCategories(Long languageId, String locale, int categoryType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.categories);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(locale);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryType);
        return stringBuilder.toString();
    }

    /**
     * Single-part key; a null id gives "category_node:null".
     */
    public static String getCategoryNode(Long categoryId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.categoryNode);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryId);
        return stringBuilder.toString();
    }

    /**
     * Returns the bare prefix "branch_all" with no delimiter, so exactly one such key exists.
     */
    public static String getAllBranch() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.branchAll);
        return stringBuilder.toString();
    }

    /**
     * Both getBranch overloads use the branch prefix. The id form ("branch:7") has exactly one
     * colon because a Long holds none. The mcc/csc form ("branch:X:Y") has at least two, so the
     * overloads can never produce the same key.
     */
    public static String getBranch(Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.branch);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    public static String getBranch(String mcc, String csc) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.branch);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(mcc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(csc);
        return stringBuilder.toString();
    }

    /**
     * getDevice takes the same model name but uses the device prefix, while this uses
     * marketing_name, so the two lookups for one model are stored under separate keys.
     */
    public static String getMarketingName(String modelName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.marketingName)
                .append(DELIMITER)
                .append(modelName);
        return stringBuilder.toString();
    }

    /**
     * Version comes before type; passing the arguments the other way round yields a different key,
     * so callers must keep that order.
     */
    public static String getOS(String osVersion, String osType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.os);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osVersion);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osType);
        return stringBuilder.toString();
    }

    public static String getDevice(String modelName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.device);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(modelName);
        return stringBuilder.toString();
    }

    /**
     * The address is appended verbatim, so different textual spellings of one address map to
     * different keys.
     */
    public static String getGeoIpMcc(String ip) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.geoipMcc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(ip);
        return stringBuilder.toString();
    }

    public static String getBetaProject(Long projectId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.betaProject);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(projectId);
        return stringBuilder.toString();
    }

    /**
     * Parts are project id, csc and model, in that order. getBetaProject for the same id uses
     * another prefix and a single part.
     */
    public static String getBetaProjectCarrier(Long projectId, String csc, String model) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.betaProjectCarriers);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(projectId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(csc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(model);
        return stringBuilder.toString();
    }

    /**
     * Returns a key string, not a boolean. Its five parts follow the parameter order: csc, mcc,
     * mnc, device name, region.
     */
    public static String isLoyaltyDevice(String csc, String mcc, String mnc, String deviceName, String region) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.loyaltyDevice);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(csc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(mcc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(mnc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(deviceName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(region);
        return stringBuilder.toString();
    }

    /**
     * Uses the rest_branch prefix, so the key differs from getBranch's "branch:" key for the same
     * id.
     */
    public static String getBranchName(Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restBranchName);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * Same layout as the two-part getCategories overload, but under the rest_fb_categories prefix.
     */
    public static String getFeedbackCategories(Long languageId, int categoryType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restFeedbackCategories);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryType);
        return stringBuilder.toString();
    }

    /**
     * Adds the main category id as a third part; a null id becomes the text "null".
     */
    public static String getRestFeedbackInternalCategories(Long languageId, int categoryType, Long fbMainCatId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restFeedbackInternalCategories);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryType);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(fbMainCatId);
        return stringBuilder.toString();
    }

    /**
     * The project id is an int, so it is always a number in the key, while the language id may
     * appear as "null". The prefix is rest_beta_categories, not beta_categories.
     */
    public static String getBetaCategories(int betaProjectId, Long languageId, String categoryType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restBetaCategories);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(betaProjectId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(categoryType);
        return stringBuilder.toString();
    }

    public static String getServiceApplication(String applicationId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restServiceApplication);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(applicationId);
        return stringBuilder.toString();
    }

    /**
     * Application id first, then package name.
     */
    public static String getServiceApplicationValidation(String applicationId, String packageName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.serviceAppValidation);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(applicationId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(packageName);
        return stringBuilder.toString();
    }

    /**
     * Takes a branch id; the key is "rest_lang_id:" followed by that branch id.
     */
    public static String getLanguageId(Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restLanguageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * Type precedes branch id.
     */
    public static String getRestCurrentAllBranch(String type, Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.restCurrentAllBranch);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(type);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * The dashboard and recruit info keys for one project id differ only by prefix.
     */
    public static String getBetaDashboard(Long projectId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.betaDashboard);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(projectId);
        return stringBuilder.toString();
    }

    public static String getBetaRecruitInfo(Long projectId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.betaRecruitInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(projectId);
        return stringBuilder.toString();
    }

    /**
     * The same member id gives different keys here and in getUserInfoKey because the prefixes
     * differ.
     */
    public static String getBenefitUserInfo(String membersId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.benefitUserInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(membersId);
        return stringBuilder.toString();
    }

    /**
     * The serial is appended as passed in, with no encryption here. To share an entry with
     * getBenefitUserDeviceInfoWithPlainSerial, the caller must pass the same text that method
     * would append.
     */
    public static String getBenefitUserDeviceInfo(String membersId, String encryptedSerialNumber) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.benefitUserDeviceInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(membersId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(encryptedSerialNumber);
        return stringBuilder.toString();
    }

    /**
     * Produces the same three-part layout as getBenefitUserDeviceInfo, but first encrypts the
     * plain serial with AwsKMSUtil.encryptString. Any exception from that call propagates to the
     * caller, and no key is returned.
     */
    public static String getBenefitUserDeviceInfoWithPlainSerial(String membersId, String plainSerialNumber) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.benefitUserDeviceInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(membersId);
        stringBuilder.append(DELIMITER);
        // only a non-empty serial is encrypted; otherwise null is appended
        String serialNumber = null;
        if (plainSerialNumber != null && !plainSerialNumber.isEmpty()) {
            serialNumber = AwsKMSUtil.encryptString(plainSerialNumber);
        }
        // With a null or empty serial this appends the text "null", giving
        // "benefit_user_device_info:<member>:null".
        stringBuilder.append(serialNumber);
        return stringBuilder.toString();
    }

    /**
     * csc comes before mcc, the reverse of getBranch's mcc-then-csc order.
     */
    public static String getBenefitCountryInfo(String csc, String mcc) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.benefitCountryInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(csc);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(mcc);
        return stringBuilder.toString();
    }

    public static String getUserInfoKey(String membersId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.userInfo);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(membersId);
        return stringBuilder.toString();
    }

    /**
     * Single-part key; a null id becomes "faq:null".
     */
    public static String getFAQ(Long faqId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.faq);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(faqId);
        return stringBuilder.toString();
    }

    /**
     * Country code, then product category, both as given.
     */
    public static String getFAQFeature(String countryCode, String productCategory) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.faqFeature);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(countryCode);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(productCategory);
        return stringBuilder.toString();
    }

    /**
     * Same six-part layout as getHomeFAQs, but under the faq_home prefix, so the two never share
     * entries.
     */
    public static String getFAQHomeForIM(String cscOrder, Long languageId, String model, String osOrder, int size, Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.faqHome);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(cscOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(languageId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(model);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(osOrder);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(size);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * Reads productCategory's value, so a null category throws NullPointerException before any key
     * is built. Level, parent id and language id follow, in that order.
     */
    public static String getFAQSymptoms(ProductCategory productCategory, int level, Long parentId, Long langId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.faqSymptoms);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(productCategory.getValue());
        stringBuilder.append(DELIMITER);
        stringBuilder.append(level);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(parentId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(langId);
        return stringBuilder.toString();
    }

    /**
     * Member id, then guid.
     */
    public static String getEulaAgreement(String membersId, String guid) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.eulaAgreement);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(membersId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(guid);
        return stringBuilder.toString();
    }

    /**
     * imei, serial and guid, in that order; any null part becomes "null".
     */
    public static String getProductEulaDTO(String imei, String serial, String guid) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.productEulaDTO);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(imei);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(serial);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(guid);
        return stringBuilder.toString();
    }

    /**
     * Feedback Dashboard related cache
     */
    public static String getFbDashboard(String mainType, String subType, Long branchId, int betaProjectId) {
        // Four parts: main type, sub type, branch id and the int beta project id.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.fbDashboard);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(mainType);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(subType);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(betaProjectId);
        return stringBuilder.toString();
    }

    public static String getBadwords(String locale) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.badwords);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(locale);
        return stringBuilder.toString();
    }

    /**
     * The serial is appended as given, not encrypted, unlike the plain-serial benefit builder.
     */
    public static String getSCPlus(String deviceSerial) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.scplus);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(deviceSerial);
        return stringBuilder.toString();
    }

    /**
     * Five parts follow the prefix, ending in the preview flag spelled "true" or "false".
     * getPublicSurveyHomeForTargetValidation takes identical arguments and differs only by prefix.
     */
    public static String getSurveyHomeBannerForPublic(String countryCode, Long languageId, Long marketingId, Long osId, boolean isPreviewUser) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.surveyHomeBannerForPublic)
                .append(DELIMITER)
                .append(countryCode)
                .append(DELIMITER)
                .append(languageId)
                .append(DELIMITER)
                .append(marketingId)
                .append(DELIMITER)
                .append(osId)
                .append(DELIMITER)
                .append(String.valueOf(isPreviewUser));
        return stringBuilder.toString();
    }

    public static String getPublicSurveyHomeForTargetValidation(String countryCode, Long languageId, Long marketingId, Long osId, boolean isPreviewUser) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.publicSurveyForTargetValidation)
                .append(DELIMITER)
                .append(countryCode)
                .append(DELIMITER)
                .append(languageId)
                .append(DELIMITER)
                .append(marketingId)
                .append(DELIMITER)
                .append(osId)
                .append(DELIMITER)
                .append(String.valueOf(isPreviewUser));
        return stringBuilder.toString();
    }

    public static String getSurveyAdminDashboardResult(String surveyCode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.surveyAdminDashboardResult)
                .append(DELIMITER)
                .append(surveyCode);
        return stringBuilder.toString();
    }

    /**
     * Dates are taken as strings and appended verbatim, so one day written in two formats yields
     * two keys. Callers must format dates the same way to hit the same entry.
     */
    public static String getSurveyAdminDashboardParticipantChart(String surveyCode, String startDate, String endDate) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.surveyAdminDashboardParticipantChart)
                .append(DELIMITER)
                .append(surveyCode)
                .append(DELIMITER)
                .append(startDate)
                .append(DELIMITER)
                .append(endDate);
        return stringBuilder.toString();
    }

    /**
     * Product category is an int here, unlike the string taken by getProductCSCategory.
     */
    public static String getSymptomList(int prdCategory, Long languageId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.symptomList)
                .append(DELIMITER)
                .append(prdCategory)
                .append(DELIMITER)
                .append(languageId);
        return stringBuilder.toString();
    }

    public static String getProductCSCategory(String productCategory) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(CacheName.productCSCategory)
                .append(DELIMITER)
                .append(productCategory);
        return stringBuilder.toString();
    }

    /**
     * Nine parts follow the prefix, with the banner type last as bannerType.value(). A null
     * bannerType throws NullPointerException, while null ids or codes become "null". Example: (1L,
     * 2L, false, 3L, 4L, "m", "n", "c", t) gives "banner_list:1:2:false:3:4:m:n:c:" followed by
     * t.value().
     */
    public static String getBannerList(Long branchId, Long langId, boolean isPreview, Long marketingId, Long osId,
                                       String mcc, String mnc, String csc, BannerType bannerType) {
        StringBuilder bannerListKeyBuilder = new StringBuilder();
        return bannerListKeyBuilder
                .append(CacheName.bannerList).append(DELIMITER).append(branchId).append(DELIMITER).append(langId).append(DELIMITER)
                .append(isPreview).append(DELIMITER).append(marketingId).append(DELIMITER).append(osId).append(DELIMITER)
                .append(mcc).append(DELIMITER).append(mnc).append(DELIMITER).append(csc).append(DELIMITER).append(bannerType.value())
                .toString();
    }

    /**
     * Same first eight parts in the same order as getBannerList, without the banner type, under
     * the banner_contents_check prefix.
     */
    public static String geContentsBannerCheckMap(Long branchId, Long languageId, boolean isPreview, Long marketingId, Long osId,
                                                  String mcc, String mnc, String csc){
        StringBuilder contentsBannerCheckListKeyBuilder = new StringBuilder();
        return contentsBannerCheckListKeyBuilder
                .append(CacheName.bannerContentsCheck).append(DELIMITER).append(branchId).append(DELIMITER).append(languageId).append(DELIMITER)
                .append(isPreview).append(DELIMITER).append(marketingId).append(DELIMITER).append(osId).append(DELIMITER)
                .append(mcc).append(DELIMITER).append(mnc).append(DELIMITER).append(csc)
                .toString();
    }

    /**
     * The bare prefix is the whole key; the three map builders here take no arguments, so each
     * returns one constant key.
     */
    public static String getOsIdVersionMap() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.osIdVersionMap);
        return stringBuilder.toString();
    }

    public static String getOsSeqVersionMap() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.osSeqVersionMap);
        return stringBuilder.toString();
    }

    public static String getCscSeqNameMap() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.cscSeqNameMap);
        return stringBuilder.toString();
    }

    /**
     * One key per branch id; a null id gives "branch_country_codes:null".
     */
    public static String getBranchCountryCodes(Long branchId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CacheName.branchCountryCodes);
        stringBuilder.append(DELIMITER);
        stringBuilder.append(branchId);
        return stringBuilder.toString();
    }

    /**
     * Single-part key; a null id gives "lang_code:null".
     */
    public static String getLanguageCode(Long langId) {
        StringBuilder listKeyBuilder = new StringBuilder();
        return listKeyBuilder
                .append(CacheName.languageCode).append(DELIMITER).append(langId)
                .toString();
    }

    // months (30-day periods) since the EULA agreement, or -1 when there is none
    private static long convertDeviceEulaDateToMonth(Date deviceEulaAgreementDate) {
        // -1 survives only when the date is null. Any real date gives 0 or more, so a missing
        // agreement stays distinct from a recent one.
        long diffInMonths = -1;
        if (deviceEulaAgreementDate != null) {
            Date now = new Date();
            // Math.abs makes a date in the future count the same as one equally far in the past,
            // so the result is never negative once a date is given.
            long diffInMillies = Math.abs(now.getTime() - deviceEulaAgreementDate.getTime());
            // DAYS.convert truncates, so 29 days and 23 hours count as 29 days.
            long diffInDays = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
            // Integer division keeps only whole 30-day periods: 29 days gives 0, 30 gives 1, and
            // 95 gives 3.
            diffInMonths = diffInDays / 30;
        }
        return diffInMonths;
    }

}
