/*
 * Builds ImmutableMessage values by merging, either from another message or from a tag-driven
 * input stream, and then snapshotting the builder state. Both superclass merge overloads, a and b,
 * route to the same two private helpers, so every merge entry point behaves the same. buildPartial
 * makes the message and then calls m(). buildChecked adds a check through result.l() before it
 * hands the message back. The d, e, f and g overrides are thin wrappers over these two build
 * paths.
 */
package com.app.data.proto.messages;

import com.google.a.cx;
import com.google.a.dc;
import com.google.a.de;
import com.google.a.dj;
import com.google.a.dx;
import com.google.a.dy;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.ex;
import com.google.a.ey;

public final class MessageBuilder extends dc
    implements MessageOrBuilder
{

    MessageBuilder()
    {
        // The static flag ImmutableMessage.n_2 guards a block with no statements, so neither
        // branch changes any state.
        if(ImmutableMessage.n_2)
        {
            // no field builders to initialize
        }
    }

    private MessageBuilder(de parent)
    {
        super(parent);
        if(ImmutableMessage.n_2)
        {
            // no field builders to initialize
        }
    }

    /**
     * The extra byte is never read; it gives same-package code a way to reach the private parent
     * constructor.
     */
    MessageBuilder(de parent, byte unused)
    {
        this(parent);
    }

    private MessageBuilder mergeFromAny(dx message)
    {
        // An ImmutableMessage goes through mergeMessage; any other message type is handed to the
        // superclass merge b.
        if((message instanceof ImmutableMessage))
            mergeMessage((ImmutableMessage)message);
        else
            super.b(message);
        return this;
    }

    private MessageBuilder mergeFromStream(com.google.a.g input, cx extensionRegistry)
    {
        // The unknown-field set starts from the builder's current e_2, so fields gathered before
        // this merge are carried forward.
        ey unknownFields = ex.a(e_2);
        // Reads tags until a zero tag, or a false result from the per-tag call a, ends the loop.
        // Either way the gathered unknown fields go to c and q() is called; any other tag loops
        // again.
        while(true)
        {
            int tag = input.a();
            switch(tag)
            {
            case 0:
                c(unknownFields.a());
                q();
                break;
            default:
                if(!a(input, unknownFields, extensionRegistry, tag))
                {
                    c(unknownFields.a());
                    q();
                    break;
                }
                else
                    continue;
            }
            // Leaves the loop after a switch case has broken out; the continue in the default case
            // skips this line.
            break;
        }
        return this;
    }

    static MessageBuilder access$500()
    {
        return new MessageBuilder();
    }

    /**
     * When result.l() is false, the message is not returned; instead whatever c(result) yields is
     * thrown.
     */
    private ImmutableMessage buildChecked()
    {
        ImmutableMessage result = buildPartial();
        if(result.l())
            return result;
        throw c(result);
    }

    public final MessageBuilder mergeMessage(ImmutableMessage other)
    {
        // The default instance is matched by reference and skipped. Merging getDefaultInstance()
        // therefore leaves the builder unchanged.
        if(other != ImmutableMessage.getDefaultInstance())
            this.d(other.m_2);
        return this;
    }

    @Override
    public final dy a(dx message)
    {
        return this.mergeFromAny(message);
    }

    @Override
    public final ea a(com.google.a.g input, cx extensionRegistry)
    {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final com.google.a.c b(dx message)
    {
        return this.mergeFromAny(message);
    }

    @Override
    public final com.google.a.c b(com.google.a.g input, cx extensionRegistry)
    {
        return this.mergeFromStream(input, extensionRegistry);
    }

    public final ImmutableMessage buildPartial()
    {
        ImmutableMessage result = new ImmutableMessage(this, ((byte)0));
        // m() runs only after the message has been built from the current builder state.
        m();
        return result;
    }

    @Override
    public final com.google.a.cd c_()
    {
        return ImmutableMessage.getDescriptor();
    }

    @Override
    public final dx d()
    {
        return this.buildPartial();
    }

    @Override
    protected final dj d_()
    {
        return ProtoDescriptors.immutableMessageFieldAccessorTable;
    }

    @Override
    public final dc e()
    {
        // Copies the builder by merging a partial snapshot of it into a fresh, empty builder.
        return new MessageBuilder().mergeMessage(this.buildPartial());
    }

    @Override
    public final dz f()
    {
        return this.buildChecked();
    }

    @Override
    public final dx g()
    {
        return this.buildChecked();
    }

    @Override
    public final boolean l()
    {
        // Returns true regardless of the fields the builder holds.
        return true;
    }

    @Override
    public final dx p()
    {
        return ImmutableMessage.getDefaultInstance();
    }
}
