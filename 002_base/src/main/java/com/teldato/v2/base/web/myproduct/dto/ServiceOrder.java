/*
 * Carries one service booking or repair entry for a user's product as a plain bean. Its Swagger
 * annotations only document each field for the API model, and nothing here checks the values.
 * Times appear twice: as display strings in reqDate and bookingTime, and as Date values in
 * unixRegTime and unixBookingTime. The class does not keep the two forms in step, so whoever fills
 * one must fill the other.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ServiceOrder {
	/**
	 * The required flags and examples in these annotations only shape the API documentation; any
	 * field can still be null, since no setter checks its argument.
	 */
	@ApiModelProperty(value = "Members ticket id", required = true,example = "8100062708")
    private String membersTId;
	
	@ApiModelProperty(value = "GCIC ticket id", required = true,example = "2100062708")
    private String tId;
	
	@ApiModelProperty(value = "Serial Number", required = true,example = "R58H744RRXV34")
	private String serialNumber;
	
	@ApiModelProperty(value = "Product category", required = true, allowableValues = "PHONE, TABLET, SMARTWATCH, TV, REFRIGERATOR, WASHER, AIR_CONDITIONER, OTHER")
    private ProductCategory productCategory;
	
	@ApiModelProperty(value = "Model Name", required = true,example = "SM-G650")
    private String modelName;
    
	@ApiModelProperty(value = "Booked time", required = true,example = "2018-10-19 15:23:23")
    private String reqDate;
	
	/**
	 * Kept as a String, so the listed allowable values are documentation only and setStatus
	 * accepts any text.
	 */
	@ApiModelProperty(value = "Processing status", required = true, allowableValues = "E0001, E0003, E0004, ST005, ST010, ST015, ST033, ST035")
	private String status;
	
	/**
	 * A String, not a boolean, so setPendingYn takes any text and a value other than the two
	 * described letters passes through unchanged.
	 */
	@ApiModelProperty(value = "Y: Repair On-going, N:User Cancelled or Repair complete ", required = true,example = "Y")
	private String pendingYn;
	
	@ApiModelProperty(value = "Booked time. (Prebooking only)", required = true, example = "2019-05-25 11:00")
	private String bookingTime;

	@ApiModelProperty(value = "Registered time(unix timestamp : millisecond).",example = "1539320400000")
	private Date unixRegTime;

	/**
	 * Float wrapper, so it stays null when unset and a fractional offset such as the -4.5 example
	 * fits.
	 */
	@ApiModelProperty(value = "Timezone for the CS center",example = "-4.5")
	private Float timezone;

	@ApiModelProperty(value = "Booked time(unix timestamp : millisecond). (Prebooking only)",example = "1539320400000")
	private Date unixBookingTime;
	
	@ApiModelProperty(value = "Service type", required = true, example = "PREBOOKING", allowableValues = "PREBOOKING,REPAIR_REQUEST")
	private ServiceType type;
	
	@ApiModelProperty(value = "Product ID", required = true,example = "2")
	private Long productId;

	public String getMembersTId() {
		return membersTId;
	}

	public void setMembersTId(String membersTId) {
		this.membersTId = membersTId;
	}

	/**
	 * The lowercase t after get makes bean introspection and Jackson read the property as tId; a
	 * getter named getTId would make Jackson's default naming emit tid instead.
	 */
	public String gettId() {
		return tId;
	}

	public void settId(String tId) {
		this.tId = tId;
	}

	public ProductCategory getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(ProductCategory productCategory) {
		this.productCategory = productCategory;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getPendingYn() {
		return pendingYn;
	}

	public void setPendingYn(String pendingYn) {
		this.pendingYn = pendingYn;
	}

	public String getBookingTime() {
		return bookingTime;
	}

	public void setBookingTime(String bookingTime) {
		this.bookingTime = bookingTime;
	}

	public Date getUnixRegTime() {
		return unixRegTime;
	}

	public Float getTimezone() {
		return timezone;
	}

	public void setTimezone(Float timezone) {
		this.timezone = timezone;
	}

	public void setUnixRegTime(Date unixRegTime) {
		this.unixRegTime = unixRegTime;
	}

	public Date getUnixBookingTime() {
		return unixBookingTime;
	}

	public void setUnixBookingTime(Date unixBookingTime) {
		this.unixBookingTime = unixBookingTime;
	}

	public ServiceType getType() {
		return type;
	}

	public void setType(ServiceType type) {
		this.type = type;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}
    
}
