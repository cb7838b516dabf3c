package com.dormeza.directory.getset;

/** A category with its image and description, as the category grids show it. */
public class SubCatItemGetSet extends CategoryGetSet {

	private String image, desc;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
