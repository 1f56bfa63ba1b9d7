// Build step run by Maven (exec) before javac: unpacks the AARs, links resources with aapt2, writes R
// classes and Robolectric's test config, and compiles the Kotlin sources with kotlinc and its Android plugins.
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs a fixed sequence from main against the shared static paths base and target: read both
 * classpaths, redo the AAR unpacking and android-all stripping only when a SHA-1 stamp of those
 * classpaths changes, relink resources when they are out of date, rewrite the test config, and
 * always recompile the Kotlin sources into target/classes. Every other method resolves its paths
 * against base and target, so main has to set them before any of them runs. Any failing step
 * throws, which stops main before the later steps run.
 */
public class Prep {
    static Path base, target;
    /**
     * The app's package, which decides where the app's R.java lands, configures the Kotlin Android
     * plugin and the test config, and is excluded from the library packages that get R subclasses.
     */
    static final String APP = "com.app.life_good";

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        target = base.resolve("target");
        List<String> compile = readCp("cp-compile.txt"), test = readCp("cp-test.txt");
        List<Path> aars = new ArrayList<>(), testAars = new ArrayList<>();
        for (String s : compile) if (s.endsWith(".aar")) aars.add(Paths.get(s));
        // Test AARs that are also on the compile classpath are skipped, so each AAR is unpacked
        // once, into classes rather than test-classes.
        for (String s : test) if (s.endsWith(".aar") && !compile.contains(s)) testAars.add(Paths.get(s));
        Path aarDir = target.resolve("aar");
        // Any change to an entry or its order in either classpath gives a new stamp and so a full
        // re-unpack.
        String stamp = hash(String.join("\n", compile) + String.join("\n", test));
        Path stampFile = aarDir.resolve("stamp");
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
            // Wiping aar, classes and test-classes first means classes from AARs that left the
            // classpath do not linger. The stamp is written only after all unpacking succeeds, so
            // an interrupted run redoes the work next time.
            deleteTree(aarDir);
            deleteTree(target.resolve("classes"));
            deleteTree(target.resolve("test-classes"));
            for (Path p : aars) unpackAar(p, aarDir, target.resolve("classes"));
            for (Path p : testAars) unpackAar(p, aarDir, target.resolve("test-classes"));
            stripAndroidAll(compile);
            Files.createDirectories(aarDir);
            Files.writeString(stampFile, stamp);
        }
        // These three steps run on every call. resources has its own freshness check, while
        // kotlinMain always recompiles.
        resources(aars, aarDir);
        testConfig();
        kotlinMain(compile);
    }

    /**
     * Reads a classpath file from target, split on the platform path separator. A blank file gives
     * an empty mutable list rather than a list holding one empty string.
     */
    static List<String> readCp(String name) throws IOException {
        String s = Files.readString(target.resolve(name)).trim();
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    /**
     * Formats each digest byte as two lowercase hex digits, so byte 0x0a becomes "0a" and the
     * result is always 40 characters. The input bytes use the platform default charset.
     */
    static String hash(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes());
        StringBuilder b = new StringBuilder();
        for (byte x : d) b.append(String.format("%02x", x));
        return b.toString();
    }

    /**
     * Reverse ordering sorts a parent's path after all of its descendants, so files and
     * subdirectories are deleted before the directory that holds them. A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /**
     * Drops only a trailing ".aar", so "foo.aar" gives "foo". The result names both the unpack
     * directory and the cached aapt2 zip.
     */
    static String aarName(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

    static void unpackAar(Path aar, Path aarDir, Path classesOut) throws IOException {
        Path dir = aarDir.resolve(aarName(aar));
        unzip(aar, dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        // Skips module-info classes, multi-release entries, and any META-INF .kotlin_module file
        // whose metadata newKotlinMetadata reports as too new.
        for (Path j : jars)
            unzip(j, classesOut, n -> !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/")
                    && !(n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && newKotlinMetadata(j, n)));
    }

    static boolean newKotlinMetadata(Path jar, String entry) {
        // kotlin_module files carry their metadata version; kotlinc 1.7 rejects those above 1.8
        try (ZipFile z = new ZipFile(jar.toFile())) {
            // Reads big-endian ints: a count, then up to two version parts. For example, count 3,
            // major 1, minor 9 gives true, while 1 and 8 gives false. Any read failure also gives
            // true, so the entry is dropped.
            DataInputStream in = new DataInputStream(z.getInputStream(z.getEntry(entry)));
            int n = in.readInt(), major = n > 0 ? in.readInt() : 0, minor = n > 1 ? in.readInt() : 0;
            return major > 1 || (major == 1 && minor > 8);
        } catch (Exception e) { return true; }
    }

    /**
     * Decides from an entry's name whether unzip extracts that entry.
     */
    interface Filter { boolean keep(String name); }

    static void unzip(Path zip, Path out, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because createDirectories below makes every parent
                // a file needs.
                if (e.isDirectory() || !f.keep(e.getName())) continue;
                Path p = out.resolve(e.getName()).normalize();
                Files.createDirectories(p.getParent());
                // Files.copy stops at the end of the current entry, so the loop can move on to the
                // next one.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies only .class entries from each classpath entry whose path contains "android-all" into
     * kotlinc-android-all.jar. Each copy gets a new ZipEntry carrying just the name, so the source
     * entry's other attributes are not carried over.
     */
    static void stripAndroidAll(List<String> compile) throws IOException {
        Path out = target.resolve("kotlinc-android-all.jar");
        for (String s : compile) {
            if (!s.contains("android-all")) continue;
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(Paths.get(s))));
                 ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(out)))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                    zo.putNextEntry(new ZipEntry(e.getName()));
                    in.transferTo(zo);
                    zo.closeEntry();
                }
            }
        }
    }

    /**
     * stderr is merged into stdout. With a log, the output goes only to that file and is printed
     * only when the exit code is nonzero. The exception names just the first three words of the
     * command, such as "aapt2 link -o".
     */
    static void run(List<String> cmd, Path log) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (log != null) pb.redirectOutput(log.toFile()); else pb.inheritIO();
        int rc = pb.start().waitFor();
        if (rc != 0) {
            if (log != null) System.out.println(Files.readString(log));
            throw new RuntimeException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))));
        }
    }

    /**
     * Gives the newest modification time of anything under p, or 0 when p is missing.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) { return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0); }
    }

    static void resources(List<Path> aars, Path aarDir) throws Exception {
        Path res = base.resolve("src/main/res"), manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("app-resources.ap_"), rDir = target.resolve("generated-sources/r");
        // Skips all resource work while the .ap_ and the R directory exist and the .ap_ is newer
        // than every file under res, the manifest and the AAR stamp.
        if (Files.exists(apk) && Files.exists(rDir) && apk.toFile().lastModified() > Math.max(newest(res), manifest.toFile().lastModified())
                && apk.toFile().lastModified() > newest(aarDir.resolve("stamp"))) return;
        Path work = target.resolve("res-work");
        Files.createDirectories(work);
        Path log = target.resolve("aapt2.log");
        // The framework resource APK can be overridden with -Dframework.res. --auto-add-overlay
        // lets later -R inputs add resources that earlier ones lack.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I",
                System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk"),
                "--manifest", manifest.toString(), "--java", rDir.toString(), "--auto-add-overlay"));
        Map<String, String> libPackages = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path dir = aarDir.resolve(aarName(aar));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The map is keyed by package, so two AARs declaring the same package yield one entry,
            // which holds the later AAR's name.
            if (pkg != null && !pkg.equals(APP)) libPackages.put(pkg, aarName(aar));
            if (!Files.isDirectory(dir.resolve("res"))) continue;
            Path zip = work.resolve(aarName(aar) + ".zip");
            // Each AAR's compiled resources are cached as a zip in res-work and reused for as long
            // as that file exists.
            if (!Files.exists(zip)) run(List.of("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString()), log);
            link.add("-R"); link.add(zip.toString());
        }
        Path appZip = work.resolve("app.zip");
        // The app's own resources are always recompiled from scratch.
        Files.deleteIfExists(appZip);
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", appZip.toString()), log);
        // The app zip is passed after every library zip, so its resources overlay theirs.
        link.add("-R"); link.add(appZip.toString());
        // Clearing rDir removes R files for library packages that are no longer on the classpath.
        deleteTree(rDir);
        run(link, log);
        Path appR = rDir.resolve(APP.replace('.', '/')).resolve("R.java");
        // The app's inner R classes lose final so the library R classes below can extend them.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> inner = new ArrayList<>();
        // Collects inner class names such as string, layout or id, in the order they appear in the
        // app's R.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : libPackages.keySet()) {
            // Each library's R gets empty subclasses of the app's inner classes, so a library's
            // reference to pkg.R.string.x resolves through inheritance to the id in the app's
            // merged table.
            StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String c : inner) b.append("  public static final class ").append(c).append(" extends ").append(APP).append(".R.").append(c).append(" {}\n");
            b.append("}\n");
            Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
    }

    /**
     * Takes the first package="..." attribute found by a regex on the raw text. It returns null
     * when the manifest is absent or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void testConfig() throws IOException {
        // Rewritten on every run so that it points at this project's manifest, the .ap_ that
        // resources builds, and APP.
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app-resources.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    static List<String> kotlinc(List<String> cp, Path out, List<String> sources, List<String> extra) {
        // Runs the Kotlin compiler class in a new JVM, using the current runtime's java launcher
        // and every jar in target/kotlinc. -no-stdlib and -no-reflect mean the Kotlin libraries
        // must come from cp. The extra options go before the sources.
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Xmx3g", "-cp", jarsIn(target.resolve("kotlinc")), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                "-no-stdlib", "-no-reflect", "-jvm-target", "1.8", "-language-version", "1.6", "-api-version", "1.6",
                "-Xnullability-annotations=@android.annotation:ignore", "-nowarn", "-d", out.toString(),
                "-classpath", String.join(File.pathSeparator, cp)));
        cmd.addAll(extra);
        cmd.addAll(sources);
        return cmd;
    }

    static String jarsIn(Path dir) {
        try (Stream<Path> s = Files.list(dir)) {
            // Joins the .jar files directly inside dir. An IOException, including a missing
            // directory, is rethrown unchecked.
            return s.map(Path::toString).filter(x -> x.endsWith(".jar")).collect(Collectors.joining(File.pathSeparator));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void kotlinMain(List<String> compile) throws Exception {
        List<String> cp = new ArrayList<>();
        // The real android-all jar is swapped for its class-only copy, and target/classes supplies
        // the unpacked AAR classes.
        for (String s : compile) if (s.endsWith(".jar") && !s.contains("android-all")) cp.add(s);
        cp.add(target.resolve("kotlinc-android-all.jar").toString());
        cp.add(target.resolve("classes").toString());
        Path out = target.resolve("kotlin-classes");
        // Clearing the output first means Kotlin sources that were deleted leave no class files in
        // kotlin-classes.
        deleteTree(out);
        Path plugins = target.resolve("kotlin-plugins");
        // Configures the Kotlin Android extensions for the main variant's res directory, so
        // synthetic view references in the sources resolve against the app's layouts.
        List<String> extra = new ArrayList<>(List.of("-module-name", "life_good",
                "-P", "plugin:org.jetbrains.kotlin.android:package=" + APP,
                "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + base.resolve("src/main/res"),
                "-P", "plugin:org.jetbrains.kotlin.android:features=views",
                "-P", "plugin:org.jetbrains.kotlin.android:experimental=true"));
        for (String p : jarsIn(plugins).split(File.pathSeparator)) extra.add("-Xplugin=" + p);
        // The Android stubs and the generated R sources are compiled together with the app
        // sources.
        List<String> src = List.of(base.resolve("src/main/java").toString(), base.resolve("stubs/android").toString(),
                target.resolve("generated-sources/r").toString());
        run(kotlinc(cp, out, src, extra), target.resolve("kotlinc.log"));
        // Copying into classes lets the later javac and test runs see the Kotlin output.
        copyTree(out, target.resolve("classes"));
    }

    /**
     * Copies only regular files, recreating each file's path relative to from under to and
     * overwriting existing copies.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
