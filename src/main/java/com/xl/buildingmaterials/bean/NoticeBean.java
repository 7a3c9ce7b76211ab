package com.xl.buildingmaterials.bean;

/**
 * An entry of the notice list (other/notice). No screen reads its fields yet.
 */
public class NoticeBean {
}
