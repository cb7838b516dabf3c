package com.dormeza.directory.getset;

/** A home grid cell: the same category fields as a sub category cell, under the home parser's names. */
public class HomeGridGetSet extends SubCatItemGetSet {

	public void setCateName(String cateName) {
		setName(cateName);
	}

	public void setCateImage(String cateImage) {
		setImage(cateImage);
	}

	public void setCateDesc(String cateDesc) {
		setDesc(cateDesc);
	}
}
