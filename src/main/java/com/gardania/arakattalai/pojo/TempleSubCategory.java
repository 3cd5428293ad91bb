/*
 * Holds one subcategory record made of two Integer serial numbers, sno and cat_sno, and two names.
 * All four are set through the constructor and exposed through getters and setters.
 */
package com.gardania.arakattalai.pojo;

public class TempleSubCategory {
    private Integer sno;
    /**
     * Both serial numbers are boxed Integers, so either may be null. Compare them with equals
     * rather than ==, because values outside the small Integer cache, such as 200, are distinct
     * objects.
     */
    private Integer cat_sno;
    private String sub_cat_name;
    private String sub_cat_tname;

    public TempleSubCategory(Integer sno, Integer cat_sno, String sub_cat_name, String sub_cat_tname) {
        this.sno = sno;
        this.cat_sno = cat_sno;
        this.sub_cat_name = sub_cat_name;
        this.sub_cat_tname = sub_cat_tname;
    }

    public Integer getSno() {
        return sno;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public Integer getCat_sno() {
        return cat_sno;
    }

    public void setCat_sno(Integer cat_sno) {
        this.cat_sno = cat_sno;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }

    public String getSub_cat_tname() {
        return sub_cat_tname;
    }

    public void setSub_cat_tname(String sub_cat_tname) {
        this.sub_cat_tname = sub_cat_tname;
    }
}
