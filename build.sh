# Fetches Capacitor and its libraries, links resources with aapt2, compiles, then runs the tests.
set -e
t=target
npm i -s --prefix $t @capacitor/android@6.2.1
C=$t/node_modules/@capacitor/android/capacitor/src/main
get() { for a; do mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$t/lib; done; }
get androidx.{appcompat:appcompat{,-resources}:1.6.1,activity:activity:1.8.0,fragment:fragment:1.6.2,core:core:1.12.0,\
coordinatorlayout:coordinatorlayout:1.2.0,drawerlayout:drawerlayout:1.0.0,webkit:webkit:1.12.1,savedstate:savedstate:1.2.1,\
lifecycle:lifecycle-{runtime,viewmodel,viewmodel-savedstate}:2.6.1,arch.core:core-runtime:2.2.0,\
vectordrawable:vectordrawable:1.1.0,test:monitor:1.8.0}:aar org.apache.cordova:framework:10.1.1:aar \
 androidx.{lifecycle:lifecycle-common:2.6.1,arch.core:core-common:2.2.0,collection:collection:1.1.0,annotation:annotation-jvm:1.8.1} \
 org.jetbrains.kotlin:kotlin-stdlib:1.8.22
mvn -q dependency:copy-dependencies -DincludeScope=provided -DoutputDirectory=$t
A=$(echo $t/android-all*.jar)
for f in $t/lib/*.jar; do unzip -qo $f -d $t/classes; done
for f in $t/lib/*.aar; do
 d=${f%.aar}; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d $t/classes
 [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
 P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $t/c.zip
aapt2 compile --dir src/main/res -o $t/a.zip
aapt2 link -I $A --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R $t/c.zip -R $t/a.zip \
 -A src/main/assets -A $C/assets --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o $t/app.apk
javac -d $t/classes -cp $t/classes:$A $(find $C/java $t/gen -name '*.java')
mvn test
