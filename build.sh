#!/bin/sh
set -e
npm ci
C=../node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android R=
mkdir -p target && cd target
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' $(echo androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:robolectric:4.18.1:jar org.robolectric:android-all:14-robolectric-10818077:jar junit:junit:4.13.2:jar | tr : ' ')
echo '</dependencies></project>'; } > pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for a in *.aar; do
  n=${a%.aar}; unzip -qo $a -d $n; mv $n/classes.jar $n.jar
  [ -d $n/res ] || continue
  aapt2 compile --dir $n/res -o $n.zip; R="$R -R $n.zip"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml --auto-add-overlay $R -R cap.zip -R app.zip -A ../src/main/assets -A $C/assets --java gen --extra-packages $P -o app.apk
rm gen/online/jalnotec/travel/R.java
javac -nowarn -d classes -cp '*' $(find gen ../src/main/java ../src/test/java $C/java -name '*.java')
java -cp "classes:../src/main:../src/test/resources:*" org.junit.runner.JUnitCore online.jalnotec.travel.MainActivityTest
