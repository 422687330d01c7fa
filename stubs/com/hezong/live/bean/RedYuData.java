// Stand-in for com.hezong.live.bean.RedYuData (the live-room module): a red-packet rain, as
// CommonApi.getYuGrab sends it.
package com.hezong.live.bean;

public class RedYuData {
    public RedRain redRain;

    public static class RedRain {
        public String live_packet_id;
        public int type;
        public int count;
    }
}
