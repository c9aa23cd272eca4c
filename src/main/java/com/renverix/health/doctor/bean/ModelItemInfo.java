/*
 * Holds one child entry of a ModelInfo template as an id and a cont string, both public and with
 * plain accessors.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 子模板
 */
public class ModelItemInfo implements Serializable {

	//模板子内容
	 public  String cont;
	 
	 //id
	 public String id;

	 public String getCont() {
			return cont;
		}

		public String getId() {
			return id;
		}

		public void setCont(String cont) {
			this.cont = cont;
		}

		public void setId(String id) {
			this.id = id;
		}
		
}
