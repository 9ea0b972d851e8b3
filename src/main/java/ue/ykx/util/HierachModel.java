/*
 * Data holder for one row of the hierarchy table: identity, indent depth, open state, optional
 * children, four column strings and a childId used for detail links. Fields are public and also
 * exposed through getters and setters, and HierachAdapter reads them both ways.
 */
package ue.ykx.util;

import java.util.List;

public class HierachModel {
	public String id;
    public String name;
    public String code;

	/**
	 * Indent depth; HierachAdapter writes one space per unit in front of the row.
	 */
	public int space;
	public int currentIndex;
	public List<HierachModel>childs;
	
	/**
	 * A non-empty value underlines columns 3 to 5 in dynamic analysis, and it is sent as the "id"
	 * extra when a column is clicked.
	 */
	public String childId;
	public String column2_value;
	public String column3_value;
	public String column4_value;
	public String column5_value;
	/**
	 * Read only when id is non-null, to choose between the open and put-away icons.
	 */
	public boolean unfold;//展开


    public boolean isUnfold() {
        return unfold;
    }
    public String getColumn2Value() {
        return column2_value;
    }
    public void setColumn2Value(String column2_value) {
        this.column2_value = column2_value;
    }
    public String getColumn3Value() {
        return column3_value;
    }
    public void setColumn3Value(String column3_value) {
        this.column3_value = column3_value;
    }
    public String getColumn4Value() {
        return column4_value;
    }
    public void setColumn4Value(String column4_value) {
        this.column4_value = column4_value;
    }
    public String getColumn5Value() {
        return column5_value;
    }
    public void setColumn5Value(String column5_value) {
        this.column5_value = column5_value;
    }
    public String getChildId() {
        return childId;
    }
    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }
    public int getCurrentIndex() {
        return currentIndex;
    }
    public String getName() {
        return name;
    }
    public int getSpace() {
        return space;
    }
    public String getId() {
        return id;
    }
    public List<HierachModel> getChilds() {
        return childs;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name= name;
    }
    public void setSpace(int space) {
        this.space= space;
    }
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex= currentIndex;
    }
    public void setChilds(List<HierachModel> childs) {
        this.childs= childs;
    }

}
