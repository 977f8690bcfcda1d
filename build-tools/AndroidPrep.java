/*
 * Prepares Android library archives for a Maven build, runs aapt, and rewrites a Kotlin compiler
 * plugin jar. The first argument picks one of three commands. main parses the remaining key=value
 * arguments into one map, and each command reads its settings from that map. The aars command has
 * to run before aapt, because aapt reads out/packages.txt and out/res-dirs.txt from its own aars
 * folder to build the --extra-packages list and the library -S folders. unzip and deleteTree are
 * helpers shared by aars and aapt. unshade stands alone and uses ASM to rename class references.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by maven-antrun-plugin as a single-file Java program (Ant {@code <java sourcefile=...>}), with
 * jetifier-processor on its class path. Maven itself cannot put an AAR on a class path; this program does the
 * three things an Android Gradle build would do for them:
 *
 * <pre>
 *   aars  in=DIR out=DIR classes=DIR [jetify=true|false]
 *         Jetifies every *.aar / *.jar of DIR "in" (support library -> AndroidX, like android.enableJetifier=true),
 *         explodes every AAR into out/exploded/NAME/, and unpacks each AAR's classes.jar + libs/*.jar (and every
 *         plain jar of "in") into "classes". Writes out/packages.txt (package of each AAR manifest) and
 *         out/res-dirs.txt (each AAR res/ folder that has files).
 *   aapt  aapt=EXE framework=APK manifest=FILE res=DIR aars=DIR(out of "aars") r=DIR apk=FILE [extra=pkg:pkg] [assets=DIR]
 *         Runs aapt v1 once: R.java for the app package, for every AAR package and for the "extra" packages,
 *         and the binary resource APK (resources.arsc + compiled XML) that Robolectric reads.
 *   unshade in=JAR out=JAR
 *         Rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable (org.jetbrains.kotlin.com.intellij.*)
 *         so that it loads into the unshaded kotlin-compiler that kotlin-maven-plugin runs (com.intellij.*).
 * </pre>
 */
public class AndroidPrep {

    /**
     * Expects the command name first and key=value pairs after it; with no arguments at all,
     * args[0] throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Starts at 1 because args[0] is the command; when a key is repeated, its last value wins.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // Splits at the first '=', so extra=a=b gives key extra and value a=b; an argument
            // with no '=' makes indexOf return -1 and substring throw.
            o.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        switch (args[0]) {
            case "aars": aars(o); break;
            case "aapt": aapt(o); break;
            case "unshade": unshade(o); break;
            default: throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    // ------------------------------------------------------------------------------------------------ aars

    static void aars(Map<String, String> o) throws Exception {
        Path in = Paths.get(o.get("in"));
        Path out = Paths.get(o.get("out"));
        Path classes = Paths.get(o.get("classes"));
        // Boolean.parseBoolean treats anything but a case-insensitive true as false, so jetify=yes
        // turns jetifying off.
        boolean jetify = Boolean.parseBoolean(o.getOrDefault("jetify", "true"));
        // like the Android Gradle plugin: never jetify AndroidX itself (androidx.core keeps some android.support.v4
        // AIDL/compat classes on purpose; jetifying it rewrites them)
        List<String> skip = List.of(o.getOrDefault("jetifySkip", "androidx.").split(","));
        // The classes folder is created but never cleared, so class files from earlier runs stay
        // unless a later archive writes the same path.
        Files.createDirectories(classes);
        // A missing input folder ends the command here, before out is deleted, so the outputs of
        // the previous run stay in place.
        if (!Files.isDirectory(in)) {
            System.out.println("[AndroidPrep] nothing in " + in);
            return;
        }
        List<Path> inputs;
        try (Stream<Path> s = Files.list(in)) {
            // Sorting by path keeps the same copy order, unzip order and order of lines in
            // packages.txt and res-dirs.txt on every run.
            inputs = s.filter(p -> p.toString().endsWith(".aar") || p.toString().endsWith(".jar"))
                    .sorted().collect(Collectors.toList());
        }
        // Jetified or copied archives land here under their original file names; every later step
        // reads these copies, not the files in in.
        Path libs = out.resolve(jetify ? "jetified" : "copied");
        // Deleting out removes the previous jetified, copied and exploded trees and both text
        // files before anything new is written.
        deleteTree(out);
        Files.createDirectories(libs);

        long t0 = System.currentTimeMillis();
        if (jetify) {
            Set<FileMapping> mappings = new LinkedHashSet<>();
            for (Path p : inputs) {
                String n = p.getFileName().toString();
                // Skip prefixes are matched against the file name only: with the default list,
                // androidx.core-1.3.aar starts with androidx. and is copied unchanged, while
                // support-v4.aar goes to the jetifier.
                if (skip.stream().anyMatch(n::startsWith)) {
                    Files.copy(p, libs.resolve(n), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    mappings.add(new FileMapping(p.toFile(), libs.resolve(n).toFile()));
                }
            }
            // Runs in forward mode on the default support-to-AndroidX mapping; types absent from
            // the mapping fall back instead of failing, jar signatures are stripped, and entry
            // timestamps keep their previous values.
            Processor processor = Processor.Companion.createProcessor4(
                    ConfigParser.INSTANCE.loadDefaultConfig(),
                    /* reversedMode */ false, /* rewritingSupportLib */ false,
                    /* useFallbackIfTypeIsMissing */ true, /* allowAmbiguousPackages */ false,
                    /* stripSignatures */ true, /* dataBindingVersion */ null,
                    TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            // mappings.size() counts only the archives handed to the jetifier, not the skipped
            // copies; changed is how many of those it reports as modified.
            int changed = processor.transform2(mappings, true, false).getNumberOfLibsModified();
            System.out.println("[AndroidPrep] jetified " + mappings.size() + " libraries (" + changed + " changed) in "
                    + (System.currentTimeMillis() - t0) + " ms");
        } else {
            for (Path p : inputs) Files.copy(p, libs.resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }

        List<String> packages = new ArrayList<>();
        List<String> resDirs = new ArrayList<>();
        int classFiles = 0;
        for (Path p : inputs) {
            Path lib = libs.resolve(p.getFileName());
            String name = p.getFileName().toString();
            // Plain jars contribute only their class files; they are not exploded and add nothing
            // to packages.txt or res-dirs.txt.
            if (name.endsWith(".jar")) {
                classFiles += unzip(Files.newInputStream(lib), classes, true);
                continue;
            }
            // Drops the four characters of .aar, so foo-1.0.aar explodes into
            // out/exploded/foo-1.0.
            Path dir = out.resolve("exploded").resolve(name.substring(0, name.length() - 4));
            // Keeps every entry, because the manifest, the res folder, classes.jar and the libs
            // jars are all read back from the exploded tree below.
            unzip(Files.newInputStream(lib), dir, false);
            Path classesJar = dir.resolve("classes.jar");
            // Classes from every archive share one folder; when two archives hold the same class,
            // the one unzipped later in sorted order wins, because unzip replaces existing files.
            if (Files.exists(classesJar)) classFiles += unzip(Files.newInputStream(classesJar), classes, true);
            Path libDir = dir.resolve("libs");
            if (Files.isDirectory(libDir)) {
                try (Stream<Path> s = Files.list(libDir)) {
                    for (Path j : s.filter(x -> x.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) {
                        classFiles += unzip(Files.newInputStream(j), classes, true);
                    }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." attribute in the manifest text, so
                // package="com.example.lib" yields com.example.lib; a manifest without one adds no
                // line.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                // Each line holds the package, a tab, then the AAR file name; aapt uses only the
                // part before the tab.
                if (m.find()) packages.add(m.group(1) + "\t" + name);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.walk(res)) {
                    // A res tree that holds only empty folders is left out of res-dirs.txt and so
                    // gets no -S flag in aapt.
                    if (s.anyMatch(Files::isRegularFile)) resDirs.add(res.toString());
                }
            }
        }
        Files.write(out.resolve("packages.txt"), packages);
        Files.write(out.resolve("res-dirs.txt"), resDirs);
        System.out.println("[AndroidPrep] " + inputs.size() + " libraries -> " + classFiles + " class files into "
                + classes + "; " + resDirs.size() + " res folders; " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** Unzips a zip stream; with classesOnly, only *.class entries outside META-INF. Returns files written. */
    static int unzip(InputStream raw, Path dest, boolean classesOnly) throws IOException {
        int n = 0;
        // Closing the ZipInputStream also closes the raw stream, so callers pass in a freshly
        // opened stream and never close it themselves.
        try (ZipInputStream z = new ZipInputStream(raw)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String entry = e.getName();
                // In classes-only mode, entries such as a/b.properties or
                // META-INF/versions/9/x.class are skipped.
                if (classesOnly && (!entry.endsWith(".class") || entry.startsWith("META-INF/"))) continue;
                Path target = dest.resolve(entry).normalize();
                // normalize folds .. segments, so an entry named ../x.class resolves outside dest,
                // and the whole command stops with an IOException before writing it.
                if (!target.startsWith(dest)) throw new IOException("bad zip entry " + entry);
                Files.createDirectories(target.getParent());
                // Copies only the current entry, because the zip stream reports end of data at the
                // entry boundary until getNextEntry is called.
                Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        return n;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse lexicographic order lists a/b/c before a/b and a, so each folder is already
            // empty by the time it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    // --------------------------------------------------------------------------------------------- unshade

    static void unshade(Map<String, String> o) throws Exception {
        Path in = Paths.get(o.get("in"));
        Path out = Paths.get(o.get("out"));
        String from = "org/jetbrains/kotlin/com/intellij/";
        org.objectweb.asm.commons.Remapper remapper = new org.objectweb.asm.commons.Remapper() {
            // Only names under the prefix change: org/jetbrains/kotlin/com/intellij/psi/PsiElement
            // becomes com/intellij/psi/PsiElement, and every other name passes through as it is.
            @Override public String map(String internalName) {
                return internalName.startsWith(from) ? "com/intellij/" + internalName.substring(from.length()) : internalName;
            }
        };
        Files.createDirectories(out.getParent());
        int n = 0;
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(in));
             java.util.zip.ZipOutputStream w = new java.util.zip.ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Reads the whole entry first, because the same byte array is written out whether
                // or not it gets rewritten.
                byte[] bytes = z.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    org.objectweb.asm.ClassReader r = new org.objectweb.asm.ClassReader(bytes);
                    // Flags 0 means maximum stack sizes and stack map frames are copied as read
                    // rather than recomputed, so no remapped class has to be loaded.
                    org.objectweb.asm.ClassWriter cw = new org.objectweb.asm.ClassWriter(0);
                    // ClassRemapper sends every type reference, descriptor and signature in the
                    // class through map, including types inside frames, not only the class's own
                    // name.
                    r.accept(new org.objectweb.asm.commons.ClassRemapper(cw, remapper), 0);
                    bytes = cw.toByteArray();
                    n++;
                }
                // Each output entry is built from the name alone, so other metadata of the input
                // entry, such as its time, is not carried over; non-class entries are copied byte
                // for byte.
                w.putNextEntry(new ZipEntry(e.getName()));
                w.write(bytes);
                w.closeEntry();
            }
        }
        System.out.println("[AndroidPrep] unshaded " + n + " classes: " + in + " -> " + out);
    }

    // ------------------------------------------------------------------------------------------------ aapt

    static void aapt(Map<String, String> o) throws Exception {
        Path aars = Paths.get(o.get("aars"));
        Path rDir = Paths.get(o.get("r"));
        Path apk = Paths.get(o.get("apk"));
        String appPackage = null;
        // Uses the same first-match package pattern as aars; if the manifest has none, appPackage
        // stays null and extra.remove(null) removes nothing.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get(o.get("manifest"))), StandardCharsets.UTF_8));
        if (m.find()) appPackage = m.group(1);

        Set<String> extra = new LinkedHashSet<>();
        Path pk = aars.resolve("packages.txt");
        // Keeps the part before the tab of each packages.txt line; if the file is missing, no
        // library packages are added.
        if (Files.exists(pk)) for (String line : Files.readAllLines(pk)) extra.add(line.split("\t")[0]);
        String more = o.getOrDefault("extra", "");
        // Splits on colons or commas and trims, so extra=a.b:c.d, e.f adds a.b, c.d and e.f; blank
        // pieces, including the default empty string, add nothing.
        for (String p : more.split("[:,]")) if (!p.isBlank()) extra.add(p.trim());
        // The set already drops duplicates; removing the app package keeps it off
        // --extra-packages, because it is the -M package whose R is always made.
        extra.remove(appPackage);

        // Clearing the R folder first means R.java files of packages that are no longer listed do
        // not linger.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        // -f overwrites the APK, -m puts R.java into package folders under -J, --auto-add-overlay
        // lets later -S folders add resources the first one lacks, and -I gives the framework APK
        // for android: references.
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", o.get("manifest"), "-I", o.get("framework")));
        // first -S wins in aapt v1: the app's own res first, then the libraries
        String appRes = o.get("res");
        if (appRes != null && Files.isDirectory(Paths.get(appRes))) { cmd.add("-S"); cmd.add(appRes); }
        Path rd = aars.resolve("res-dirs.txt");
        // Library folders follow in res-dirs.txt order, which is the sorted AAR order written by
        // aars.
        if (Files.exists(rd)) for (String d : Files.readAllLines(rd)) { cmd.add("-S"); cmd.add(d); }
        String assets = o.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
        // Omitted when the set is empty; packages are joined with colons, as in a.b:c.d.
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // The saved command is joined with plain spaces, so in this copy a path containing a space
        // is not quoted.
        Files.write(aars.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        System.out.println("[AndroidPrep] " + String.join(" ", cmd));
        long t0 = System.currentTimeMillis();
        // The argument list goes straight to the process with no shell, and inheritIO sends aapt's
        // output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A nonzero exit code ends the command with an exception, so the build step fails.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        System.out.println("[AndroidPrep] aapt ok in " + (System.currentTimeMillis() - t0) + " ms: R for " + appPackage
                + " + " + extra.size() + " extra packages, resource APK " + apk);
    }
}
