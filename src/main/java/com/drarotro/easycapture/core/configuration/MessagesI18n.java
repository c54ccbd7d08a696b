package com.drarotro.easycapture.core.configuration;

import com.google.inject.Inject;

import javax.inject.Singleton;

import play.i18n.Langs;
import play.i18n.Messages;
import play.i18n.MessagesApi;

/**
 * The application's texts, from conf/messages, in the first language of the application.
 */
@Singleton
public class MessagesI18n {

	private final Messages messages;

	@Inject
	public MessagesI18n(MessagesApi pMessagesApi, Langs pLangs) {
		this.messages = pMessagesApi.preferred(pLangs.availables());
	}

	/**
	 * @return the text of this key, the key itself when conf/messages has none
	 */
	public String getMessage(String pKey) {
		return this.messages.at(pKey);
	}
}
