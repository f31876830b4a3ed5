/*
 * Holds the Spring context of the framework: the dataReader bean and the keywords a story line is
 * matched against (DATA, CLICK and every action of CommonManager).
 */
package com.garredex.slingshot.spring

import com.garredex.app.dsl.CommonManager
import com.garredex.utils.DataReader
import java.util.function.Supplier
import org.springframework.context.support.GenericApplicationContext

class SpringContextManager {

	private static context

	static synchronized getBean(name){
		if(context == null){
			context = new GenericApplicationContext()
			context.registerBean('dataReader', DataReader, { new DataReader() } as Supplier)
			context.registerBean('keywords', List, { ['DATA', 'CLICK'] + actions() } as Supplier)
			context.refresh()
		}
		return context.getBean(name)
	}

	static actions(){
		return new CommonManager().properties.findAll { it.value instanceof Closure }*.key
	}
}
