// Runs inside Maven (gmavenplus, phase generate-sources, after test-scope dependency resolution).
// 1. unzips every resolved .aar into target/aars/<groupId>_<artifactId>/
// 2. makes each aar artifact point at its classes.jar and treats it as a jar (=> on compile + test classpath)
// 3. runs Debian's aapt over app res + all aar res -> R.java (app + every library package) and resources.ap_
// 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
import org.apache.maven.artifact.handler.ArtifactHandler

def target   = new File(project.build.directory)
def aarRoot  = new File(target, 'aars')
def genDir   = new File(target, 'generated-sources/r')
def apk      = new File(target, 'resources.ap_')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes   = new File(project.basedir, 'src/main/res')
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def aapt     = project.properties['aapt.executable'] ?: 'aapt'

ArtifactHandler jarHandler = session.container.lookup(org.apache.maven.artifact.handler.manager.ArtifactHandlerManager).getArtifactHandler('jar')

// aapt2-only syntax that Debian's aapt (v1) rejects
def fixupResForAapt1(File res) {
    if (!res.isDirectory()) return
    // aapt1: forward references to ids must be @+id
    res.eachDirMatch(~/(layout|menu|xml).*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def n = t.replace('"@id/', '"@+id/')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
    res.eachFileMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def n = t.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
                     .replaceAll(/<id(\s+name="[^"]+")\s*>\s*<\/id>/, '<item type="id"$1/>')
                     // aapt1: no format= on references to android: attrs inside declare-styleable
                     .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                     .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == "aar" }.each { a ->
    boolean forAapt = a.scope in ["compile", "runtime", "provided", "system"]
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        ant.delete(dir: dir, quiet: true)
        ant.unzip(src: a.file, dest: dir)
        fixupResForAapt1(new File(dir, 'res'))
        stamp.text = a.version
    }
    def m = (new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)
    def rTxt = new File(dir, 'R.txt')       // empty R.txt => library code never touches its R: skip generating it
    if (forAapt && m.find() && (!rTxt.exists() || rTxt.length() > 0)) packages << m.group(1)
    def res = new File(dir, 'res')
    // groups whose res duplicate androidx res (old support lib next to androidx, no Jetifier): R class only, no -S
    boolean skipRes = a.groupId in (project.properties['android.res.skipGroups'] ?: '').tokenize(', ')
    if (forAapt && !skipRes && res.isDirectory() && res.list().length > 0) resDirs << res
    def classesJar = new File(dir, 'classes.jar')
    if (!classesJar.exists()) {               // resource-only aar: give javac an empty jar
        ant.jar(destfile: classesJar) { }
    }
    a.file = classesJar
    a.artifactHandler = jarHandler
    def libs = new File(dir, 'libs')
    if (libs.isDirectory() && libs.list().length > 0) log.warn("aar ${a} has libs/ ${libs.list()} - not on classpath")
}

genDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
cmd += ['-J', genDir.path, '-F', apk.path]
def cmdFile = new File(target, 'aapt-command.txt')
def cmdText = cmd.join(' \\\n  ') + '\n'
long newestInput = ([manifest] + (appRes.isDirectory() ? appRes.listFiles().collectMany { it.isDirectory() ? it.listFiles().toList() : [it] } : []))*.lastModified().max()
boolean upToDate = apk.exists() && cmdFile.exists() && cmdFile.text == cmdText && apk.lastModified() >= newestInput && genDir.list()?.length
if (upToDate) {
    log.info('aapt: resources.ap_ and R.java up to date, skipping')
} else {
    log.info('aapt: ' + cmd.join(' '))
    cmdFile.text = cmdText
    def proc = cmd.execute()
    def out = new StringBuilder(), err = new StringBuilder()
    proc.consumeProcessOutput(out, err)
    int rc = proc.waitFor()
    if (out) log.info(out.toString())
    if (rc != 0) {
        log.error(err.toString())
        throw new RuntimeException("aapt failed with exit code ${rc}")
    } else if (err) log.warn(err.toString())
}
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)   // stand-ins for outside libraries

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def appPackage = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
cfg.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${manifest.absolutePath}
android_custom_package=${appPackage}
"""
log.info("aars: ${resDirs.size()} res dirs, packages: ${packages}")
