/*
 * Spring AOP aspect that writes one API log entry for each controller call and each exception
 * handler run, handing the data to ApiLogUtil. logAround wraps methods annotated with
 * RequestMapping or one of the GET/POST/PUT/DELETE shortcut annotations, times the call, and logs
 * the returned object with result code "0". logAfter runs after ExceptionHandler methods and logs
 * the error code, message and stack trace it derives from the handled exception. Both take the
 * current request and response from RequestContextHolder. Any failure while building the log is
 * caught and only written to this class's logger, so the controller's outcome is unchanged.
 */
package com.teldato.v2.base.aspect;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.exception.AbstractTeldaToException;

import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
@Aspect
public class APIAspect {
	Logger logger = LoggerFactory.getLogger(APIAspect.class);
	
	@Autowired
	private ApiLogUtil apiLogUtil;
	
	/**
	 * Groups the four shortcut mapping annotations so the around advice can join them to
	 * RequestMapping in one expression; the empty body is required because a named pointcut
	 * carries only its expression.
	 */
	@Pointcut("@annotation(org.springframework.web.bind.annotation.GetMapping) "
			+ "|| @annotation(org.springframework.web.bind.annotation.PostMapping )"
			+ "|| @annotation(org.springframework.web.bind.annotation.PutMapping) "
			+ "|| @annotation(org.springframework.web.bind.annotation.DeleteMapping)")
	private void shortcutRequestMapping(){

	}
	
	@Around("@annotation(org.springframework.web.bind.annotation.RequestMapping) " + "|| shortcutRequestMapping()")
	public Object logAround(ProceedingJoinPoint thisJoinPoint) throws Throwable {
		Object result = null;
		Object[] arguments = thisJoinPoint.getArgs();
		TeldaToBaseDTO baseDTO = null;
		// If several arguments are TeldaToBaseDTO, the last one is the one logged.
		for(Object object : arguments) {
			if(object instanceof TeldaToBaseDTO) {
				baseDTO = (TeldaToBaseDTO) object;
			}
		}

		
		logger.debug("---------------------proceed-------------------------------------- ");
		// The elapsed nanoseconds are truncated to whole milliseconds, e.g. 1,999,999 ns gives 1
		// ms. If proceed throws, the exception propagates before any log call here, so this advice
		// writes no success entry.
		long startTime = System.nanoTime();		
		logger.debug("---------------------proceed Before-------------------------------");	
		result = thisJoinPoint.proceed();
		logger.debug("---------------------proceed After--------------------------------");		
		long endTime = System.nanoTime();
		
		long excuteTime = endTime - startTime;
		long excuteTimeMillisecond = TimeUnit.MILLISECONDS.convert(excuteTime, TimeUnit.NANOSECONDS);
		
		try {
			// If no request is bound to the thread, getRequestAttributes returns null and the cast
			// call throws NullPointerException; the catch below only logs it.
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
			HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getResponse();
			int statusCode = response.getStatus();
			// A null result is replaced by an empty string before serialization. The success
			// overload fixes the result code at "0" and leaves the error fields empty.
			apiLogUtil.sendAPILog(request, response, statusCode, "0",excuteTimeMillisecond, ((result != null)?result:""),baseDTO);
		} catch (Exception e) {
			logger.error("Error has occured at Log Around Advice.", e);
		}
		
		return result;				
	}
	
	/**
	 * After advice runs whether the handler returns or throws, and it has no access to the
	 * handler's return value.
	 */
	@After("@annotation(org.springframework.web.bind.annotation.ExceptionHandler)")
	public void logAfter(JoinPoint thisJoinPoint) {
		try {
			Exception e = null;
			TeldaToBaseDTO baseDTO = null;
			Object[] arguments = thisJoinPoint.getArgs();
			// When several arguments are exceptions, the last one wins. The DTO is read from the
			// request attribute "BaseDTO"; an attribute of another type makes the cast throw,
			// which the outer catch logs.
			for(Object object : arguments) {
				if(object instanceof Exception) {
					e = (Exception) object;
				} else if(object instanceof HttpServletRequest) {
					baseDTO = (TeldaToBaseDTO) ((HttpServletRequest)object).getAttribute("BaseDTO");
				}
			}
			logger.debug("-------------logAfter---------------");
			logger.debug("target  \t\t   : " + thisJoinPoint.getTarget());
			logger.debug("getDeclaringTypeName : " + thisJoinPoint.getSignature().getDeclaringTypeName());
			logger.debug("getName              : " + thisJoinPoint.getSignature().getName());

			if (e != null) {
				logger.debug("error : " + e.getMessage());
			}
	
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
			HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getResponse();
			int statusCode = response.getStatus();
	
			String errorCode = null;
			String errorMessage = null;
			String rootCause = null;
			StackTraceElement[] stackTraceElement = null;
			String stackTrace = null;
			StringBuilder builder = new StringBuilder();
			
			// The handler's own error object supplies the code and message; if it or a needed part
			// is null, the NullPointerException selects the "9999" / "Undefined error." fallback.
			// Only the top stack frame is kept, and the exception message becomes rootCause.
			if(e instanceof AbstractTeldaToException) {
				AbstractTeldaToException exception = (AbstractTeldaToException) e;
				try {
					errorCode = exception.getError().getErrorCode();
					errorMessage = exception.getError().getErrorMessage();
				} catch (NullPointerException nullPointerException) {
					errorCode = "9999";
					errorMessage = "Undefined error.";
				}
				stackTraceElement = exception.getStackTrace();
				stackTrace = stackTraceElement[0].toString();
				rootCause = exception.getMessage();
			} else if(e instanceof Exception) {
				errorCode = "9999";
				errorMessage = e.getMessage();
				stackTraceElement = e.getStackTrace();
				for (StackTraceElement stack : stackTraceElement) {
					builder.append(stack).append("\r\n");
				}
				stackTrace = builder.toString();
			}
			// Passing 0 ms makes ApiLogUtil omit executionTime, and the null response object gives
			// an empty responseBody.
			apiLogUtil.sendAPILog(request, response, statusCode, errorCode, errorMessage, rootCause, 0L, null, stackTrace,baseDTO);
		} catch (Exception e) {
			logger.error("Error has occured at Exception After Advice.", e);
		}		
	}
}
