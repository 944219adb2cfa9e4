/*
 * Models one page of an order-list result: paging counters (total, size, current, pages), an
 * unread count, two search flags, the order summaries on this page and the sort entries applied.
 * Each summary is a RecordsBean and each sort entry an OrdersBean. Both are static nested types,
 * so they can be built without a page object. No value is derived here: pages, total and the list
 * sizes are stored as given and never checked against one another. Unlike the detail and query
 * beans, neither this class nor its nested types implement Serializable.
 */
package com.zendero.shop.bean;

import java.util.List;

public class OrderPersonReqEntity {


    /**
     * records : [{"id":"4d7ca08bbd284c45905e4e24325bf977","orderNo":"","userName":"","mealName":"","price":2,"orderStatus":5,"takeMealStatus":"","payTime":1556024779251,"payTypeId":"","shopId":"","shippingAddress":"","takeMealType":0,"isRead":0,"shopWindowName":"","shopWindowId":"","page":null,"searchBox":null,"cycle":"","orderId":0,"useMealTime":""}]
     * total : 33
     * size : 1
     * current : 1
     * orders : [{"asc":false,"column":""}]
     * pages : 33
     * readCount : 0
     * searchCount : true
     * hitCount : false
     */

    private int total;
    /**
     * size and current are plain ints that start at 0; nothing keeps current between 1 and pages.
     */
    private int size;
    private int current;
    private int pages;
    /**
     * readCount is stored apart from records, so it need not match how many records have isRead
     * set.
     */
    private int readCount;
    /**
     * searchCount and hitCount are bare flags kept as given; the class never acts on them.
     */
    private boolean searchCount;
    private boolean hitCount;
    /**
     * records and orders start null. The getters hand back the stored lists rather than copies,
     * and the setters keep the caller's reference.
     */
    private List<RecordsBean> records;
    private List<OrdersBean> orders;

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getReadCount() {
        return readCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * A summary of one order in the list. Its field types differ from the detail bean: price is an
     * int here against a String there, takeMealStatus is a String against an int, and takeMealType
     * is an int against a String. Copying between the two therefore needs explicit conversion.
     */
    public static class RecordsBean {
        /**
         * id : 4d7ca08bbd284c45905e4e24325bf977
         * orderNo :
         * userName :
         * mealName :
         * price : 2
         * orderStatus : 5
         * takeMealStatus :
         * payTime : 1556024779251
         * payTypeId :
         * shopId :
         * shippingAddress :
         * takeMealType : 0
         * isRead : 0
         * shopWindowName :
         * shopWindowId :
         * page : null
         * searchBox : null
         * cycle :
         * orderId : 0
         * useMealTime :
         */

        private String id;
        private String orderNo;
        private String userName;
        private String mealName;
        /**
         * As an int, price holds whole numbers only, so a fractional amount cannot be represented
         * in this field.
         */
        private int price;
        private int orderStatus;
        private String takeMealStatus;
        /**
         * payTime is a long that reads 0 when never set.
         */
        private long payTime;
        private String payTypeId;
        private String payTypeName;
        private String shopId;
        private String shippingAddress;
        private int takeMealType;
        private int isRead;
        private String shopWindowName;
        private String shopWindowId;
        /**
         * page and searchBox are typed Object, so they accept any value and callers must check the
         * runtime type before use.
         */
        private Object page;
        private Object searchBox;
        private String cycle;
        /**
         * orderId is a long kept separately from the String id above; the two are never
         * cross-checked.
         */
        private long orderId;
        private String useMealTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getMealName() {
            return mealName;
        }

        public int getPrice() {
            return price;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getTakeMealStatus() {
            return takeMealStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getPayTypeId() {
            return payTypeId;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public int getTakeMealType() {
            return takeMealType;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public String getShopWindowId() {
            return shopWindowId;
        }

        public Object getPage() {
            return page;
        }

        public Object getSearchBox() {
            return searchBox;
        }

        public String getCycle() {
            return cycle;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getUseMealTime() {
            return useMealTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setTakeMealStatus(String takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayTypeId(String payTypeId) {
            this.payTypeId = payTypeId;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setTakeMealType(int takeMealType) {
            this.takeMealType = takeMealType;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setSearchBox(Object searchBox) {
            this.searchBox = searchBox;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setUseMealTime(String useMealTime) {
            this.useMealTime = useMealTime;
        }
    }

    /**
     * One sort entry made of a column name and an asc flag. The bean neither validates the column
     * nor applies the ordering itself.
     */
    public static class OrdersBean {
        /**
         * asc : false
         * column :
         */

        private boolean asc;
        private String column;

        public boolean isAsc() {
            return asc;
        }

        public String getColumn() {
            return column;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }
}
