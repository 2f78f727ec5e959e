/*
 * Gson target for the points mall list answer: the user's point balance plus two lists of goods
 * that share the DTO type.
 */
package com.pribebex.intermodal.bean;

import java.util.List;

/**
 * The user's points and the goods of the points mall: really (实物) and virtual (虚拟).
 */
public class PointListBean {
    private int point;
    private List<DTO> really;
    private List<DTO> virtual;

    public int getPoint() {
        return point;
    }

    public List<DTO> getReally() {
        return really;
    }

    public List<DTO> getVirtual() {
        return virtual;
    }

    /**
     * One goods entry. The Integer fields are boxed, so a field absent from the answer stays null
     * rather than 0, and unboxing it throws NullPointerException.
     */
    public static class DTO {
        private Integer id;
        private String thumbnail;
        private String good_name;
        private Integer price;
        private Integer number;

        public Integer getId() {
            return id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getGood_name() {
            return good_name;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getNumber() {
            return number;
        }
    }
}
