/*
 * Serializable holder for two group lists, owner_group and join_group. Each list is paired with
 * its own total count and has-more flag, and the class only stores these values through plain
 * getters and setters.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;
import java.util.List;

public class AllGroupResult implements Serializable {
    /**
     * All fields are boxed, so any value never set is null and its getter returns null; unboxing a
     * result such as getTotal_owner_group() into an int without a check throws
     * NullPointerException.
     */
    private Integer total_owner_group;
    private Boolean has_more_owner_group;
    private Integer total_join_group;
    private Boolean has_more_join_group;
    /**
     * Lists are stored and returned by reference, so a caller's later changes show through this
     * object; Java serialization succeeds only if the list and its Group elements are
     * serializable.
     */
    private List<Group> owner_group;
    private List<Group> join_group;

    public Integer getTotal_owner_group() {
        return total_owner_group;
    }

    public void setTotal_owner_group(Integer total_owner_group) {
        this.total_owner_group = total_owner_group;
    }

    public Boolean getHas_more_owner_group() {
        return has_more_owner_group;
    }

    public void setHas_more_owner_group(Boolean has_more_owner_group) {
        this.has_more_owner_group = has_more_owner_group;
    }

    public Integer getTotal_join_group() {
        return total_join_group;
    }

    public void setTotal_join_group(Integer total_join_group) {
        this.total_join_group = total_join_group;
    }

    public Boolean getHas_more_join_group() {
        return has_more_join_group;
    }

    public void setHas_more_join_group(Boolean has_more_join_group) {
        this.has_more_join_group = has_more_join_group;
    }

    public List<Group> getOwner_group() {
        return owner_group;
    }

    public void setOwner_group(List<Group> owner_group) {
        this.owner_group = owner_group;
    }

    public List<Group> getJoin_group() {
        return join_group;
    }

    public void setJoin_group(List<Group> join_group) {
        this.join_group = join_group;
    }
}
