// Build helper, run by Maven in generate-sources: explodes the AARs that copy-dependencies put in target/aars,
// unpacks their classes into target/classes and runs Debian's aapt once to make R and the resource apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    public static void main(String[] a) throws Exception {
        // Nine positional arguments in this order: AAR folder, exploded root, class output, R
        // source output, the -F target, manifest, app res, app assets, and the -I path; fewer than
        // nine throws ArrayIndexOutOfBoundsException.
        Path aars = Path.of(a[0]), exploded = Path.of(a[1]), classes = Path.of(a[2]), rGen = Path.of(a[3]), ap = Path.of(a[4]);
        Path manifest = Path.of(a[5]), res = Path.of(a[6]), assets = Path.of(a[7]);
        String framework = a[8];
        // Insertion order keeps com.ly.tool first in --extra-packages, and a package seen twice is
        // listed once.
        Set<String> packages = new LinkedHashSet<>(List.of("com.ly.tool"));
        List<Path> resDirs = new ArrayList<>();
        long newest = Math.max(newest(manifest), Math.max(newest(res), newest(assets)));
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorted because listFiles has no set order, which keeps the -S folders and the package
        // list stable between runs; a missing folder makes listFiles return null.
        Arrays.sort(files);
        for (File aar : files) {
            Path dir = exploded.resolve(aar.getName().replaceAll("\\.aar$", ""));
            Path stamp = dir.resolve(".stamp");
            // Re-explode only when the stamp is missing or older than the AAR; the stamp is
            // written last, so an interrupted run repeats the work.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < aar.lastModified()) {
                unzip(aar.toPath(), dir, n -> true);
                List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        // Keeps class files outside META-INF except a root module-info.class, plus
                        // .kotlin_module files; a later jar overwrites same-named classes from an
                        // earlier one.
                        unzip(jar, classes, n -> (n.endsWith(".class") && !n.startsWith("META-INF/") && !n.equals("module-info.class"))
                                || (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")));
                    }
                }
                fixIds(dir.resolve("res"));
                Files.writeString(stamp, "");
            }
            newest = Math.max(newest, aar.lastModified());
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            Path rTxt = dir.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class in their own package, taken
            // from the first package attribute in the manifest text.
            if (m.find() && Files.exists(rTxt) && Files.size(rTxt) > 0) packages.add(m.group(1));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
        // Skips aapt only when its output is strictly newer than every input; equal times still
        // rebuild.
        if (Files.exists(ap) && Files.getLastModifiedTime(ap).toMillis() > newest) return;
        Files.createDirectories(rGen);
        // aapt takes the first match among -S folders left to right, so the app's res wins over
        // library res; --auto-add-overlay adds resources that exist only in later folders.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", rGen.toString(), "-F", ap.toString(), "-S", res.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            // The walk includes the root itself, so a plain file yields its own time; a missing
            // path already gave 0 above.
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target, such as ../x.class, are
                // skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 10 knows only the older form of id declarations, and no formats on android: attrs, in values files. */
    static void fixIds(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly in a values* folder such as values-v21; they are collected
            // before rewriting so the walk has finished first.
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f, StandardCharsets.UTF_8);
                // E.g. <id name="a"/> becomes <item type="id" name="a"/>, and <attr format="color"
                // name="android:textColor"/> drops its format; neither pattern matches its own
                // output, so repeat runs change nothing.
                String y = x.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                if (!x.equals(y)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }
}
