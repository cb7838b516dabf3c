/*
 * Id and name of a category; SubCatItemGetSet extends it with an image and a description.
 */
package com.dormeza.directory.getset;

public class CategoryGetSet {

	private String id, name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
