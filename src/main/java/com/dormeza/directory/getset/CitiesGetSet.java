/*
 * A city's id and name; the filter search page shows the name and sends the id.
 */
package com.dormeza.directory.getset;

public class CitiesGetSet {

	private String id, cityName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
