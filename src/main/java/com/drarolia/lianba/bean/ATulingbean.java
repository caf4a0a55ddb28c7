package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * One chat-bot result; no member is read.
 */
public class ATulingbean implements Serializable {
}
