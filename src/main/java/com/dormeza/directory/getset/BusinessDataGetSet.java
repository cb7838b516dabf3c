/*
 * One business record: owner, contact, location, category and status fields plus an array of
 * attachment strings. Only id, business, areaid and attachments have getters; the other fields can
 * be set but not read back through this class.
 */
package com.dormeza.directory.getset;

public class BusinessDataGetSet {

	private String id, business, fname, lname, email, mobile, time, address, areaid, category,
			subCategory, desc, status;
	/**
	 * Stored and returned as the same array rather than a copy, so edits made by either side are
	 * shared.
	 */
	private String[] attachments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String[] getAttachments() {
		return attachments;
	}

	public void setAttachments(String[] attachments) {
		this.attachments = attachments;
	}
}
