package com.google.a;

/*
 * Stand-in for the message base class of the protocol-buffer runtime that the store-listing client
 * (com.app.data.proto.messages) was built on. ScanState only uses it as the type of an answer part.
 */
public abstract class db {
}
