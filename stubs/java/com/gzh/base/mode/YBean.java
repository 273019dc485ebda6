// Stand-in for the ad SDK's YBean (an ad position's configuration).
package com.gzh.base.mode;

public class YBean {
}
