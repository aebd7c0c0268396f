/*
 * Marker interface that adds nothing to ec; MessageBuilder implements it.
 */
package com.app.data.proto.messages;

import com.google.a.ec;

public abstract interface MessageOrBuilder extends ec
{
}
