/*
 * Holds a room's id and name plus an isCheck flag that starts false and changes only through
 * setCheck.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * @描述 餐厅房间实体
 */

public class RoomEntity implements Serializable {
    private String id;
    private String room_name;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Because the accessors are isCheck and setCheck, JavaBeans tools see a property named check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
