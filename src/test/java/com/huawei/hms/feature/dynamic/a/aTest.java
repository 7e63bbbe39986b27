/*
 * Checks that both loaders, a and b, built with an empty first argument and the test's own class
 * loader as parent, return classes from that parent. The assertions compare the Class objects
 * directly, so the returned class must be the very one the parent loaded.
 */
package com.huawei.hms.feature.dynamic.a;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The two package prefixes that go to the parent are hidden (""), so every name goes to the parent loader.
@RunWith(RobolectricTestRunner.class)
public class aTest {

    @Test
    public void pathLoaderHandsClassesToItsParent() throws Exception {
        ClassLoader parent = aTest.class.getClassLoader();
        // The first constructor argument is the empty string; the parent is the loader that loaded
        // this test class.
        a loader = new a("", parent);

        assertSame(aTest.class, loader.loadClass(aTest.class.getName()));
        // A name the parent cannot find has to surface as ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> loader.loadClass("com.huawei.hms.feature.dynamic.a.Missing"));
    }

    @Test
    public void dexLoaderHandsClassesToItsParent() throws Exception {
        ClassLoader parent = aTest.class.getClassLoader();
        File dir = RuntimeEnvironment.getApplication().getCodeCacheDir();
        // b also takes a directory path; the Robolectric application's code cache directory
        // provides a real folder that exists.
        b loader = new b("", dir.getPath(), parent);

        assertSame(String.class, loader.loadClass("java.lang.String"));
        assertSame(aTest.class, loader.loadClass(aTest.class.getName()));
    }
}
