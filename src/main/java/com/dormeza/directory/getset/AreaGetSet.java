/*
 * One area record holding an id, an area name and a pincode; the pincode can be set but not read
 * back.
 */
package com.dormeza.directory.getset;

public class AreaGetSet {

	private String id, area, pincode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}
}
