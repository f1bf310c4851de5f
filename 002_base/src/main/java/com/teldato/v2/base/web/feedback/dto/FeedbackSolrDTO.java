/*
 * Carries one feedback record as a flat set of mutable fields, each read and written through a
 * plain getter and setter with no checks or conversion. Field names are snake_case and spelled
 * exactly like the string values in FeedbackSolrField, so a rename has to be made in both places
 * to keep them matching. Long fields start as null and can mark a missing value, while int and
 * boolean fields start as 0 and false and cannot tell unset from zero or false.
 */
package com.teldato.v2.base.web.feedback.dto;

public class FeedbackSolrDTO {
	/**
	 * Kept as a String, while SearchIndexingDTO holds its fbIdList as Long values, so moving ids
	 * between the two needs a conversion outside this class.
	 */
	private String fb_id;
	private String hashed_fb_id;
	/**
	 * Has no matching constant in FeedbackSolrField, unlike hashed_fb_id, which HASH_ID names.
	 */
	private String hashed_grp_id;
	/**
	 * Kept as raw text: no date format is parsed or checked here, so whatever string is set comes
	 * back unchanged.
	 */
	private String crt_dt;

	/**
	 * The acc_ fields form a second device group alongside build_no, mkt_name, model_name, network
	 * and os_ver below; FeedbackSolrField gives them separate constants, so the two groups are
	 * distinct fields, not aliases.
	 */
	private String acc_build_no;
	private String acc_mkt_name;
	private String acc_model_name;
	private String acc_network;
	private String acc_os_ver;
	/**
	 * Only app_id in this group has a FeedbackSolrField constant; app_ver and svc_cd have none.
	 */
	private String app_id;
	private String app_ver;
	private String svc_cd;

	/**
	 * Long, so null means no value is set; unboxing it into a long without a null check throws
	 * NullPointerException.
	 */
	private Long beta_prj_id;
	private String build_no;
	/**
	 * mkt_name has no FeedbackSolrField constant, though acc_mkt_name does.
	 */
	private String mkt_name;
	private String model_name;
	private String network;
	private String os_ver;

	/**
	 * Primitive, so a new instance reads as not deleted until setDeleted(true) is called.
	 */
	private boolean deleted;

	/**
	 * Defaults to 0, so a record whose count was never set reads the same as one with no files.
	 */
	private int file_cnt;
	private String question;
	/**
	 * frequency, and cnty_cd below, have no FeedbackSolrField constant.
	 */
	private String frequency;
	private String title;
	private String fb_status;
	/**
	 * cat_id, main_cat and sub_cat are Long and may be null, while cat_type, main_type and
	 * sub_type are int and default to 0.
	 */
	private Long cat_id;
	private int cat_type;
	private int main_type;
	private int sub_type;
	private Long branch_id;
	private String cnty_cd;
	private String lang_cd;
	private String mbrs_id;

	/**
	 * Primitive int defaulting to 0, whereas FeedbackUserDTO.rating is an Integer; passing a null
	 * Integer from there to setRating throws NullPointerException on unboxing.
	 */
	private int rating;
	private String rating_cmt;

	private String guid;
	private String csc;
	/**
	 * prd_cat and version are plain ints with no FeedbackSolrField constant, so both read 0 until
	 * set.
	 */
	private int prd_cat;
	private int version;

	private String app_name;
	private String app_type;

	// Plm Info
	private String plm_title;
	private String plm_cd;
	private String plm_status;
	private String plm_prob;
	private String plm_ans;

	/**
	 * Named by the TICKET_ID and TRACKING_NO constants in FeedbackSolrField.
	 */
	private String tck_id;
	private String trc_no;

	private Long main_cat;
	private Long sub_cat;
	private String cat_desc;

	/**
	 * ans_list and cmt_list are single Strings despite their names; any joining of several answers
	 * or comments into one value, and any splitting, happens outside this class.
	 */
	private String ans_list;
	private String cmt_list;

	/**
	 * Unlike file_cnt, log_cnt has no FeedbackSolrField constant.
	 */
	private int log_cnt;

	/**
	 * Primitive flag defaulting to false, read through isGdpr_protected in the is-prefix style
	 * used for boolean bean properties; FeedbackSolrField has no constant for it.
	 */
	private boolean gdpr_protected;


	public String getFb_id() {
		return fb_id;
	}

	public void setFb_id(String fb_id) {
		this.fb_id = fb_id;
	}

	public String getHashed_fb_id() {
		return hashed_fb_id;
	}

	public void setHashed_fb_id(String hashed_fb_id) {
		this.hashed_fb_id = hashed_fb_id;
	}

	public String getHashed_grp_id() {
		return hashed_grp_id;
	}

	public void setHashed_grp_id(String hashed_grp_id) {
		this.hashed_grp_id = hashed_grp_id;
	}

	public String getCrt_dt() {
		return crt_dt;
	}

	public void setCrt_dt(String crt_dt) {
		this.crt_dt = crt_dt;
	}

	public String getAcc_build_no() {
		return acc_build_no;
	}

	public void setAcc_build_no(String acc_build_no) {
		this.acc_build_no = acc_build_no;
	}

	public String getAcc_mkt_name() {
		return acc_mkt_name;
	}

	public void setAcc_mkt_name(String acc_mkt_name) {
		this.acc_mkt_name = acc_mkt_name;
	}

	public String getAcc_model_name() {
		return acc_model_name;
	}

	public void setAcc_model_name(String acc_model_name) {
		this.acc_model_name = acc_model_name;
	}

	public String getAcc_network() {
		return acc_network;
	}

	public void setAcc_network(String acc_network) {
		this.acc_network = acc_network;
	}

	public String getAcc_os_ver() {
		return acc_os_ver;
	}

	public void setAcc_os_ver(String acc_os_ver) {
		this.acc_os_ver = acc_os_ver;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getSvc_cd() {
		return svc_cd;
	}

	public void setSvc_cd(String svc_cd) {
		this.svc_cd = svc_cd;
	}

	public Long getBeta_prj_id() {
		return beta_prj_id;
	}

	public void setBeta_prj_id(Long beta_prj_id) {
		this.beta_prj_id = beta_prj_id;
	}

	public String getBuild_no() {
		return build_no;
	}

	public void setBuild_no(String build_no) {
		this.build_no = build_no;
	}

	public String getMkt_name() {
		return mkt_name;
	}

	public void setMkt_name(String mkt_name) {
		this.mkt_name = mkt_name;
	}

	public String getModel_name() {
		return model_name;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFb_status() {
		return fb_status;
	}

	public void setFb_status(String fb_status) {
		this.fb_status = fb_status;
	}

	public Long getCat_id() {
		return cat_id;
	}

	public void setCat_id(Long cat_id) {
		this.cat_id = cat_id;
	}

	public int getCat_type() {
		return cat_type;
	}

	public void setCat_type(int cat_type) {
		this.cat_type = cat_type;
	}

	public int getMain_type() {
		return main_type;
	}

	public void setMain_type(int main_type) {
		this.main_type = main_type;
	}

	public int getSub_type() {
		return sub_type;
	}

	public void setSub_type(int sub_type) {
		this.sub_type = sub_type;
	}

	public Long getBranch_id() {
		return branch_id;
	}

	public void setBranch_id(Long branch_id) {
		this.branch_id = branch_id;
	}

	public String getCnty_cd() {
		return cnty_cd;
	}

	public void setCnty_cd(String cnty_cd) {
		this.cnty_cd = cnty_cd;
	}

	public String getLang_cd() {
		return lang_cd;
	}

	public void setLang_cd(String lang_cd) {
		this.lang_cd = lang_cd;
	}

	public String getMbrs_id() {
		return mbrs_id;
	}

	public void setMbrs_id(String mbrs_id) {
		this.mbrs_id = mbrs_id;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public String getRating_cmt() {
		return rating_cmt;
	}

	public void setRating_cmt(String rating_cmt) {
		this.rating_cmt = rating_cmt;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getCsc() {
		return csc;
	}

	public void setCsc(String csc) {
		this.csc = csc;
	}

	public int getPrd_cat() {
		return prd_cat;
	}

	public void setPrd_cat(int prd_cat) {
		this.prd_cat = prd_cat;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public String getPlm_cd() {
		return plm_cd;
	}

	public void setPlm_cd(String plm_cd) {
		this.plm_cd = plm_cd;
	}

	public String getPlm_status() {
		return plm_status;
	}

	public void setPlm_status(String plm_status) {
		this.plm_status = plm_status;
	}

	public String getPlm_prob() {
		return plm_prob;
	}

	public void setPlm_prob(String plm_prob) {
		this.plm_prob = plm_prob;
	}

	public String getPlm_ans() {
		return plm_ans;
	}

	public void setPlm_ans(String plm_ans) {
		this.plm_ans = plm_ans;
	}

	public String getTck_id() {
		return tck_id;
	}

	public void setTck_id(String tck_id) {
		this.tck_id = tck_id;
	}

	public String getTrc_no() {
		return trc_no;
	}

	public void setTrc_no(String trc_no) {
		this.trc_no = trc_no;
	}

	public Long getMain_cat() {
		return main_cat;
	}

	public void setMain_cat(Long main_cat) {
		this.main_cat = main_cat;
	}

	public Long getSub_cat() {
		return sub_cat;
	}

	public void setSub_cat(Long sub_cat) {
		this.sub_cat = sub_cat;
	}

	public String getCat_desc() {
		return cat_desc;
	}

	public void setCat_desc(String cat_desc) {
		this.cat_desc = cat_desc;
	}

	public String getAns_list() {
		return ans_list;
	}

	public void setAns_list(String ans_list) {
		this.ans_list = ans_list;
	}

	public String getCmt_list() {
		return cmt_list;
	}

	public void setCmt_list(String cmt_list) {
		this.cmt_list = cmt_list;
	}

	public String getOs_ver() {
		return os_ver;
	}

	public void setOs_ver(String os_ver) {
		this.os_ver = os_ver;
	}

	public int getFile_cnt() {
		return file_cnt;
	}

	public void setFile_cnt(int file_cnt) {
		this.file_cnt = file_cnt;
	}

	public boolean isGdpr_protected() {
		return gdpr_protected;
	}

	public void setGdpr_protected(boolean gdpr_protected) {
		this.gdpr_protected = gdpr_protected;
	}

	public String getPlm_title() {
		return plm_title;
	}

	public void setPlm_title(String plm_title) {
		this.plm_title = plm_title;
	}

	public int getLog_cnt() {
		return log_cnt;
	}

	public void setLog_cnt(int log_cnt) {
		this.log_cnt = log_cnt;
	}
}
