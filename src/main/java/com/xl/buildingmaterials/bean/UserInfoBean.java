package com.xl.buildingmaterials.bean;

/**
 * The logged-in user (userinfo of user/index, user/mobilelogin, third/boundAccount, and the author
 * of a comment). The counts and order_statistical come with user/index only.
 */
public class UserInfoBean {
    private String token;
    private int user_id;
    private String mobile;
    private String nickname;
    private String headimage;
    private int coupons_num;
    private int collect_num;
    private int notice_num;
    private OrderStatistical order_statistical;

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getCoupons_num() {
        return coupons_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getNotice_num() {
        return notice_num;
    }

    public OrderStatistical getOrder_statistical() {
        return order_statistical;
    }

    /**
     * Order counts: s1 waiting for payment, s2 waiting to be sent, s3 waiting to be received.
     */
    public static class OrderStatistical {
        private int s1;
        private int s2;
        private int s3;

        public int getS1() {
            return s1;
        }

        public int getS2() {
            return s2;
        }

        public int getS3() {
            return s3;
        }
    }
}
