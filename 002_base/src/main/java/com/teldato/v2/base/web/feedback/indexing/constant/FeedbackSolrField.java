/*
 * Collects field-name strings as public static constants, grouped by the existing section
 * comments. Every value here is also the name of a field in FeedbackSolrDTO, but not the reverse:
 * fields such as hashed_grp_id, app_ver, frequency, log_cnt and gdpr_protected have no constant.
 */
package com.teldato.v2.base.web.feedback.indexing.constant;

public class FeedbackSolrField {
	// Solr Field
	public final static String ID = "fb_id";
	/**
	 * The hashed id is a separate field from fb_id, so both values are written under distinct
	 * names.
	 */
	public final static String HASH_ID = "hashed_fb_id";

	// Feedback Info
	public final static String MAIN_TYPE = "main_type";
	public final static String SUB_TYPE = "sub_type";
	public final static String BETA_PRJ_ID = "beta_prj_id";
	public final static String CRT_DT = "crt_dt";
	public final static String BRANCH_ID = "branch_id";
	public final static String LANG_CD = "lang_cd";

	// User Info
	public final static String MEMBERS_ID = "mbrs_id";
	public final static String GUID = "guid";

	// Status
	public final static String STATUS = "fb_status";
	/**
	 * Constant names do not always echo their values: STATUS above is "fb_status", so match on the
	 * value, not the constant name, when pairing with a FeedbackSolrDTO field.
	 */
	public final static String DELETED = "deleted";

	// Contents
	public final static String TITLE = "title";
	public final static String QUESTION = "question";
	public final static String ANS_LIST = "ans_list";
	public final static String CMT_LIST = "cmt_list";
	public final static String FILE_CNT = "file_cnt";
	public final static String RATING = "rating";
	public final static String RATING_CMT = "rating_cmt";

	// Ticket Info
	public final static String TICKET_ID = "tck_id";
	/**
	 * TICKET_ID above holds "tck_id" and TRACKING_NO holds "trc_no", the exact FeedbackSolrDTO
	 * field names.
	 */
	public final static String TRACKING_NO = "trc_no";

	// PLM Info
	public final static String PLM_CD = "plm_cd";
	public final static String PLM_STATUS = "plm_status";
	/**
	 * PLM_ANSWER and PLM_PROBLEM hold the short forms "plm_ans" and "plm_prob".
	 */
	public final static String PLM_ANSWER = "plm_ans";
	public final static String PLM_PROBLEM = "plm_prob";
	public final static String PLM_TITLE = "plm_title";

	// User Device Info
	public final static String MODEL_NAME = "model_name";
	public final static String OS_VER = "os_ver";
	public final static String BUILD_NO = "build_no";
	public final static String NETWORK = "network";
	public final static String CSC = "csc";

	// APP Info
	public final static String APP_NAME = "app_name";
	public final static String APP_ID = "app_id";
	public final static String APP_TYPE = "app_type";

	// Category Info
	public final static String CAT_ID =  "cat_id";
	public final static String CAT_DESC = "cat_desc";
	/**
	 * CAT_MAIN and CAT_SUB reverse the word order of their values, "main_cat" and "sub_cat".
	 */
	public final static String CAT_MAIN = "main_cat";
	public final static String CAT_SUB = "sub_cat";

	// Device Info
	public final static String ACC_BUILD_NO = "acc_build_no";
	/**
	 * The ACC_ constants parallel the user device group with an acc_ prefix, except that
	 * ACC_MKT_NAME has no unprefixed counterpart and CSC has no prefixed one.
	 */
	public final static String ACC_MKT_NAME = "acc_mkt_name";
	public final static String ACC_MODEL_NAME = "acc_model_name";
	public final static String ACC_NETWORK = "acc_network";
	public final static String ACC_OS_VER = "acc_os_ver";
}
