/*
 * Base of the model records: an id, a parent id, a timestamp and a name, serializable, and
 * carrying the Android BaseColumns names.
 */
package com.belratia.score.model;

import android.provider.BaseColumns;

import java.io.Serializable;

public class BaseRecord implements BaseColumns,Serializable {
	private long id;
	private long parentId;
	private long timestamp;
	protected String name;
	public void setName(String name) {
		this.name = name;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	/**
	 * A null name reads as "NoName" here, while toString returns the raw value, which may be null.
	 */
	public String getName() {
		return name==null?"NoName":name;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getId() {
		return id;
	}
	public long getParentId() {
		return parentId;
	}	
	@Override
	public String toString() {
		return name;
	}
}
