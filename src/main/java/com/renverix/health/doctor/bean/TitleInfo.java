/*
 * Pairs a titleId with its titleContens text, both public strings with direct getters and setters
 * and no checks.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**职称实体*/
public class TitleInfo implements Serializable {
	public String	titleId;
	public String	titleContens;

	public String getTitleContens() {
		return titleContens;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleContens(String titleContens) {
		this.titleContens = titleContens;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

}
