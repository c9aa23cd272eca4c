/*
 * Holds one doctor template: its id, its owner drId, its type mtype, a cont string and an array of
 * ModelItemInfo children. Both classes are Serializable, so a template serializes together with
 * its children. getChildren returns the stored array, not a copy.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 医生自定义模板
 */
public class ModelInfo  implements Serializable{

	//模板内容
		public ModelItemInfo[]  children;
		
		//预留字段
		public String cont;
		
		//医生id
		public String drId;
		
		//id
		public String id;
		
		//模板类型
		public String mtype;

		public ModelItemInfo[] getChildren() {
			return children;
		}

		public String getCont() {
			return cont;
		}

		public String getDrId() {
			return drId;
		}

		public String getId() {
			return id;
		}

		public String getMtype() {
			return mtype;
		}

		public void setChildren(ModelItemInfo[] children) {
			this.children = children;
		}

		public void setCont(String cont) {
			this.cont = cont;
		}

		public void setDrId(String drId) {
			this.drId = drId;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMtype(String mtype) {
			this.mtype = mtype;
		}
		
		
		
}
