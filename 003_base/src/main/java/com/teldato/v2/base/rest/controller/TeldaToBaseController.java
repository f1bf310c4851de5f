/*
 * Abstract controller base that keeps the ApplicationContext Spring hands it and resolves message
 * keys through that context.
 */
package com.teldato.v2.base.rest.controller;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class TeldaToBaseController implements ApplicationContextAware {

	protected Logger logger = LoggerFactory.getLogger(this.getClass());

	private ApplicationContext applicationContext;
    
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
    
	public String getMessage(String messageKey, Object[] args) {
		// Uses the JVM default locale, not the request's. An unknown key makes getMessage throw
		// NoSuchMessageException.
		Locale locale = Locale.getDefault();
		return this.applicationContext.getMessage(messageKey, args, locale);
	}
}
