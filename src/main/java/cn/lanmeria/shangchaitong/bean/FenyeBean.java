/*
 * Wraps a list of Fenyenei entries that is supplied at construction, each entry holding a name, an
 * image string and a description as plain text.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

public class FenyeBean {
    private List<Fenyenei> intofenyes;

    /**
     * The only constructor, so every FenyeBean is built with a list argument. The reference is
     * stored without copying, and null is accepted.
     */
    public FenyeBean(List<Fenyenei> intofenyes) {
        this.intofenyes = intofenyes;
    }

    public List<Fenyenei> getIntofenyes() {
        return intofenyes;
    }

    public void setIntofenyes(List<Fenyenei> intofenyes) {
        this.intofenyes = intofenyes;
    }

    /**
     * A non-static inner class, so each Fenyenei needs an enclosing FenyeBean and is created as
     * bean.new Fenyenei(). All three of its strings start null.
     */
    public class Fenyenei{
        private String categorysName;

        public String getCategorysName() {
            return categorysName;
        }

        public void setCategorysName(String categorysName) {
            this.categorysName = categorysName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        private String categoryImage;
        private String categoryDes;

        public String getCategoryDes() {
            return categoryDes;
        }

        public void setCategoryDes(String categoryDes) {
            this.categoryDes = categoryDes;
        }
    }
}
