/*
 * Immutable list message whose items are written as repeated field 1, followed by the unknown
 * fields in m_2. A shared default instance has an empty list. The serialized size and the
 * initialized check are each computed once and cached in fields, where -1 means not yet computed.
 * MessageListBuilder creates and copies instances.
 */
package com.app.data.proto.messages;

import com.google.protobuf.GeneratedMessage;
import com.google.a.de;
import com.google.a.dj;
import com.google.a.dx;
import com.google.a.dy;
import com.google.a.dz;
import com.google.a.ea;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageList extends GeneratedMessage
	implements MessageListOrBuilder
{

	/**
	 * This field is initialized before the static block runs, so the block can safely replace the
	 * instance's items with an empty list.
	 */
	private static final MessageList defaultInstance = new MessageList();
	List items;
	private byte memoizedIsInitialized;
	private int memoizedSize;

	static
	{
		defaultInstance.items = Collections.emptyList();
	}

	MessageList(MessageListBuilder builder, byte unused)
	{
		this(builder);
	}

	private MessageList(MessageListBuilder builder)
	{
		super(builder);
		this.memoizedIsInitialized = (byte) -1;
		this.memoizedSize = -1;
	}

	private MessageList()
	{
		this.memoizedIsInitialized = (byte) -1;
		this.memoizedSize = -1;
	}

	public static MessageListBuilder toBuilder(MessageList message)
	{
		return MessageListBuilder.access$500().mergeMessageList(message);
	}

	public static final com.google.a.cd getDescriptor()
	{
		return ProtoDescriptors.messageListDescriptor;
	}

	public static MessageListBuilder newBuilder()
	{
		return MessageListBuilder.access$500();
	}

	public static MessageList getDefaultInstance()
	{
		return defaultInstance;
	}

	@Override
	protected final dy a(de parent)
	{
		return new MessageListBuilder(parent, ((byte) 0));
	}

	@Override
	public final void a(com.google.a.h output)
		throws IOException
	{
		// Computes and caches the size before any item is written.
		m();
		int index;
		for(index = 0; index < this.items.size(); ++index)
		{
			output.b(1, ((dz)this.items.get(index)));
		}

		this.m_2.a(output);
	}

	@Override
	protected final dj b_()
	{
		return ProtoDescriptors.messageListFieldAccessorTable;
	}

	@Override
	public final boolean l()
	{
		boolean initialized = true;
		byte isInitialized = this.memoizedIsInitialized;
		// The first call stores 1 and returns true; later calls return false only if a value other
		// than 1 was stored.
		if(isInitialized != -1)
		{
			if(isInitialized != 1)
			{
				initialized = false;
			}
		}
		else
		{
			this.memoizedIsInitialized = 1;
		}
		return initialized;
	}

	@Override
	public final int m()
	{
		int size = this.memoizedSize;
		if(size != -1)
		{
			return size;
		}

		int index = 0;
		int total = 0;
		// Adds the encoded size of each item as field 1. With no items, the size is just m_2.m().
		// The result is cached, so later changes to the list are not reflected.
		while(index < this.items.size())
		{
			total += com.google.a.h.e(1, ((dz)this.items.get(index)));
			++index;
		}

		size = this.m_2.m() + total;
		this.memoizedSize = size;
		return size;
	}

	@Override
	public final ea o()
	{
		// Returns a new builder that already holds this message's contents.
		return MessageListBuilder.access$500().mergeMessageList(this);
	}

	@Override
	public final dx p()
	{
		return defaultInstance;
	}

	@Override
	public final dy q()
	{
		return MessageListBuilder.access$500();
	}
}
