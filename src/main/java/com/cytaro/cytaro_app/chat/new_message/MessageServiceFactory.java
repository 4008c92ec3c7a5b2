/*
 * Stateless singleton Dagger factory for the chat message list. Every get() goes through
 * NMemberMessageModule, which builds a new ChatMessageListImpl, so callers never share a list
 * through this factory.
 */
package com.cytaro.cytaro_app.chat.new_message;

import com.cytaro.cytaro_app.cache.ChatMessageList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageServiceFactory implements Factory<ChatMessageList> {
    private static final MessageServiceFactory INSTANCE = new MessageServiceFactory();


    public ChatMessageList provide() {
        return provideMessageService();
    }

    public static ChatMessageList provideMessageService() {
        return provideMessageServiceChecked();
    }

    public static MessageServiceFactory getInstance() {
        return INSTANCE;
    }

    public static ChatMessageList provideMessageServiceChecked() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(NMemberMessageModule.provideMessageService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatMessageList get() {
        return provide();
    }
}
