/*
 * Describes a selectable wallpaper entry by name, int imageId, optional BandType and a selection
 * flag, built through constructors that each set a different subset.
 */
package com.tordarex.watch.aqgs2.entity;

import com.ralvidor.ble.constans.BandType;

import java.io.Serializable;

/**  墙纸主题
 */
@Deprecated
public class WallPaperType implements Serializable {
	/*  Name */
	private String name;

	private int imageId;

	/**
	 * Starts as FALSE, but setSelected accepts null, after which getSelected returns null.
	 */
	private Boolean isSelected = false;

	private BandType bandType;

	public WallPaperType() {
	}

	/**
	 * Only imageId takes effect; name and bandType keep their null defaults.
	 */
	public WallPaperType(int imageId) {
		this.name = name;
		this.imageId = imageId;
	}

	public WallPaperType(int imageId, BandType bandType) {
		this.imageId = imageId;
		this.bandType = bandType;
	}

	public WallPaperType(String name, int imageId) {
		this.name = name;
		this.imageId = imageId;
	}

	public WallPaperType(String name, int imageId, BandType bandType) {
		this.name = name;
		this.imageId = imageId;
		this.bandType = bandType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public BandType getBandType() {
		return bandType;
	}

	public void setBandType(BandType bandType) {
		this.bandType = bandType;
	}

	/**
	 * Bean naming turns this pair into property selected, not isSelected, so field-based and
	 * property-based mappers use different keys.
	 */
	public Boolean getSelected() {
		return isSelected;
	}

	public void setSelected(Boolean selected) {
		isSelected = selected;
	}
}
