/*
 * Builds one Spring application context from spring-content.xml on the classpath when the class
 * loads, then hands out its beans by name to every caller.
 */
package com.st.monitor.util;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringUtil {
	
	private static final String DEFAULT_CONTEXT_XML = "spring-content.xml";
	
	private static BeanFactory factory = null;
	
	static {
		factory =   new ClassPathXmlApplicationContext(DEFAULT_CONTEXT_XML) ;
	}
	
	public static Object getBean( String beanName){
	
		// Throws if no bean has that name, and callers cast the result to the type they expect.
		return factory.getBean(beanName);
	}
	
	public static BeanFactory getFactory() {
		return factory;
	}
	

}
