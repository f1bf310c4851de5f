// Stand-in plumbing, not the product: the class loader of the served packages that do the S3 and
// SQS work (S3Proxy, ElasticMQ). It loads them, and the stubs classes that drive them, from the
// class path the stubs build resolved for them (served-classpath.txt), child-first, so that the
// versions a caller's JVM holds (Spring Boot's Guava, Jackson, ...) do not reach them; SLF4J is
// the caller's, so they log through the caller's logging. Only JDK types cross the boundary.
package stubs.aws;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Served extends URLClassLoader {
    private static final String CLASSPATH = "served-classpath.txt";

    static {
        registerAsParallelCapable();
    }

    private Served(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    public static Served load() throws IOException {
        List<URL> urls = new ArrayList<>();
        urls.add(Served.class.getProtectionDomain().getCodeSource().getLocation());
        try (InputStream in = Served.class.getClassLoader().getResourceAsStream(CLASSPATH)) {
            if (in == null) {
                throw new IOException(CLASSPATH + " is missing: build stubs with Maven");
            }
            for (String path : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
                urls.add(new File(path).toURI().toURL());
            }
        }
        return new Served(urls.toArray(new URL[0]), Served.class.getClassLoader());
    }

    /** Calls the public static start method of that class in this loader; it answers what stops it. */
    public AutoCloseable start(String className, Object... args) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(this);
        try {
            for (Method method : loadClass(className).getMethods()) {
                if (method.getName().equals("start") && method.getParameterCount() == args.length) {
                    return (AutoCloseable) method.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(className + ".start");
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null && !name.startsWith("java.") && !name.startsWith("org.slf4j.")) {
                try {
                    loaded = findClass(name);
                } catch (ClassNotFoundException e) {
                    loaded = null;
                }
            }
            if (loaded == null) {
                loaded = super.loadClass(name, false);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}
