/*
 * Holds Gradle build-script text as a constant array of strings, one line each, written with the
 * leading indentation of a dependencies block. Most entries are implementation declarations for
 * local jar and aar files, AndroidX, UI, animation, image-loading and SDK libraries. The last
 * entry is a Groovy condition line that tests for the word implementation rather than declaring a
 * dependency.
 */
package app.gradle;

public final class GradleDependencies {
    /**
     * Each string keeps its own leading spaces and any trailing comment, so joining the entries
     * with newlines reproduces the block text line for line.
     */
    public static final String[] dependencies = {
            "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
            "    implementation 'androidx.appcompat:appcompat:1.2.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:2.0.4'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:2.7.6'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.3'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:2.5.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
            "    implementation 'de.hdodenhof:circleimageview:3.1.0'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
            "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
            "    implementation 'com.ifadai:particlesmasher:1.0.1'",
            "    implementation 'androidx.recyclerview:recyclerview:1.2.0-beta01'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'com.tencent.bugly:crashreport:3.2.33'",
            "    implementation 'com.umeng.umsdk:common:9.3.8' //（必选）",
            "    implementation 'com.umeng.umsdk:asms:1.2.2' // asms包依赖(必选)",
            "        if (line.contains('implementation')) {"
    };
}
