/*
 * A serializable holder for a single text value, null until set.
 */
package com.belratia.score.model;

import java.io.Serializable;

public class TextLabel implements Serializable{
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
