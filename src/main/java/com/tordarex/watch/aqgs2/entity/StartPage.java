/*
 * Bean for a start page entry: an id, a countdown, an image, an image_url and two Integer codes,
 * url_type and is_publish, each in a private field behind a plain getter and setter with no
 * checks.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**  开屏页
 */
@Deprecated
public class StartPage implements Serializable {
	/*  id */
	private Integer id;

	/*  开屏页停留时间 */
	private Integer countdown;

	/*  图片 */
	private String image;

	/*  图片链接 */
	private String image_url;

	/*  链接类型 */
	private Integer url_type;

	/*  是否发布 */
	private Integer is_publish;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCountdown() {
		return countdown;
	}

	public void setCountdown(Integer countdown) {
		this.countdown = countdown;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public Integer getUrl_type() {
		return url_type;
	}

	public void setUrl_type(Integer url_type) {
		this.url_type = url_type;
	}

	/**
	 * is_publish is an Integer rather than a Boolean, so its allowed codes are decided by the code
	 * reading it; null means unset.
	 */
	public Integer getIs_publish() {
		return is_publish;
	}

	public void setIs_publish(Integer is_publish) {
		this.is_publish = is_publish;
	}

}
